package com.talvarex.utils.encryption

import android.util.Base64
import com.talvarex.utils.Constants
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * AES for the secure shared preferences. The same text always encrypts to the same output, since
 * SharedPref looks entries up by their encrypted key.
 */
class CipherUtil {

    private val key = SecretKeySpec(
        MessageDigest.getInstance("SHA-256").digest(Constants.PACKAGE_NAME.toByteArray()), "AES"
    )
    private val iv = IvParameterSpec(ByteArray(16))

    fun encrypt(value: String): String {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, key, iv)
        return Base64.encodeToString(cipher.doFinal(value.toByteArray()), Base64.NO_WRAP)
    }

    fun decrypt(value: String): String {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.DECRYPT_MODE, key, iv)
        return String(cipher.doFinal(Base64.decode(value, Base64.NO_WRAP)))
    }

    companion object {
        private const val TRANSFORMATION = "AES/CBC/PKCS5Padding"
    }
}
