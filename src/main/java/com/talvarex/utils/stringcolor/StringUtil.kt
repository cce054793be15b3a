package com.talvarex.utils.stringcolor

import android.app.Activity
import android.content.Context
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.Patterns
import android.widget.TextView
import androidx.annotation.StringRes
import com.talvarex.MyApp
import com.talvarex.models.duas.Dua
import java.io.InputStream
import java.nio.charset.Charset
import java.util.regex.Pattern
import kotlin.random.Random

/**
 * This has helper functions for the string object type
 */
class StringUtil {
    companion object {

        /**
         * Loads a given string
         *
         * @param resId The ID of the string
         * @return the string of the provided id if found
         */
        fun getString(@StringRes resId: Int): String =
            getString(MyApp.context, resId)

        /**
         * Loads a given string from a given context if present, else an empty string is returned
         *
         * @param context The context to infer the package name from
         * @param resId The ID of the string
         * @return the string of the provided id from the given context if found
         */
        fun getString(context: Context, @StringRes resId: Int): String =
            try {
                // Any failure in the lookup returns an empty string instead of throwing.
                context.getString(resId)
            } catch(exception: Exception) {
                ""
            }

        /**
         * Loads a json file in the assets folder
         *
         * @param activity The activity to obtain assets from
         * @return the JSON string from the file provided, could be null
         */
        fun loadJSONFromAsset(activity: Activity, filename: String): String? {
            // Any error while opening or reading the asset returns null. The bytes are decoded as
            // UTF-8.
            return try {
                val inputStream: InputStream = activity.assets.open(filename)

                val size: Int = inputStream.available()
                val buffer = ByteArray(size)

                inputStream.read(buffer)
                inputStream.close()
                String(buffer, charset = Charset.forName("UTF-8"))
            } catch (ex: Exception) {
                null
            }
        }

        /**
         * This helper function checks if the string is empty or not
         *
         * @param value the string to check its status
         * @return the boolean equivalence
         */
        fun isEmpty(value: String?): Boolean = (value.isNullOrEmpty() || value.isNullOrBlank())


        /**
         * This helper function checks if the string is a valid email or not
         *
         * @param email The email string to verify
         * @return the boolean equivalence meaning true or false
         */
        fun isEmailValid(email: String): Boolean {
            return if (isEmpty(email)) false
            else Patterns.EMAIL_ADDRESS.matcher(email).matches()
        }


        /**
         * This helper function checks if the string is a valid phone number or not
         *
         * @param phoneNumber The phone number string to verify
         * @return the boolean equivalence meaning true or false
         */
        fun isPhoneNumberValid(phoneNumber: String): Boolean {
            // The leading '+' counts toward the 7 to 15 length. Characters are not checked, so
            // "+1234ab" passes.
            return if (isEmpty(phoneNumber)) false
            else if (!phoneNumber.startsWith("+")) false
            else phoneNumber.length in 7..15
        }


        fun isZipcodeValid(zipCode: String): Boolean {
            // Only the length is checked. Any 4 characters pass, including letters.
            return if (isEmpty(zipCode)) false
            else if (zipCode.length != 4) false
            else true
        }

        /**
         * Allows 8 to 30 characters inclusive. Whitespace-only input is rejected by isEmpty.
         */
        fun isPasswordValid(password: String): Boolean {
            return if (isEmpty(password)) false
            else password.length in 8..30
        }

        /**
         * A null list gives an empty array.
         */
        fun arrayListToCharSeq(list: List<String>?) : Array<CharSequence> {
            return (list ?: ArrayList<String>()).toTypedArray<CharSequence>()
        }

        fun makeUnderlined(tv: TextView) {
            val content = SpannableString(tv.text)
            // Underlines the whole current text. Text set later replaces the span.
            content.setSpan(UnderlineSpan(), 0, content.length, 0)
            tv.text = content
        }

        /**
         * Ten letters, each picked from the 52 in a-z and A-Z. It never contains digits.
         */
        fun getRandomString() = (1..10)
            .map { ('a'..'z') + ('A'..'Z') }
            .map { it[Random.nextInt(0, it.size)] }
            .joinToString("")

        fun getDuaSharingText(dua: Dua) : String {
            val title = "Title: ${dua.title}"
            val note = "Notes: ${dua.note}"
            var subdua = ""
            // Requires subdua to be non-null. Each entry is followed by a blank line.
            dua.subdua!!.forEach { subdua = "$subdua$it\n\n" }
            return "$title\n$note\n-----------------\n\n$subdua"
        }

        /*
        *  e.g Aa-1Bb-Cc
        * */
        fun validPrizeCodePattern(code: String): Boolean {
            // matches() must cover the whole input, so no trailing $ is needed. The shape is 2-4-2
            // alphanumerics, for example "Aa-1Bb2-Cc".
            val pattern = Pattern.compile("^[A-Za-z0-9]{2}-[A-Za-z0-9]{4}-[A-Za-z0-9]{2}")
            val matcher = pattern.matcher(code)
            return matcher.matches()
        }
    }
}
