/*
 * Wraps the default Realm database for prayer times, alerts and duas. Every method opens its own
 * default Realm instance and closes it before returning. Results are detached copies made with
 * copyFromRealm, so callers can keep reading them after the close. Prayer rows are found by the
 * Gregorian day and month of a Calendar, with no year filter, so one stored year serves any year.
 * insertPrayerData wipes the prayer tables through clearPrayerData before writing twelve months as
 * one AllPrayerTimes, while dua edits find the stored Dua by the title of an entry in the caller's
 * DuasRootDto.
 */
package com.talvarex.repositories.database

import androidx.lifecycle.MutableLiveData
import com.talvarex.models.alerts.AlertsDto
import com.talvarex.models.duas.Dua
import com.talvarex.models.duas.DuasRootDto
import com.talvarex.models.duas.Subdua
import com.talvarex.models.prayertime.AllPrayerTimes
import com.talvarex.models.prayertime.PrayerDataRow
import com.talvarex.models.prayertime.PrayerRootDto
import com.talvarex.models.prayertime.Timings
import com.talvarex.utils.Utils
import io.realm.Realm
import java.util.Calendar

class DataBaseRepository {

    /**
     * The value is set with setValue before the LiveData is returned, so this must run on the main
     * thread. Observers get today's row, or null, at once.
     */
    fun getTodaysPrayerTimeLiveData(): MutableLiveData<PrayerDataRow> {
        val prayerTime = MutableLiveData<PrayerDataRow>()
        val calendar = Calendar.getInstance()
        val day = calendar[Calendar.DAY_OF_MONTH]
        // Calendar.MONTH counts from zero and the stored month number from one. For example, 5
        // March gives MONTH 2, so the query uses month 3.
        val month = calendar[Calendar.MONTH] + 1
        val realm = Realm.getDefaultInstance()
        val prayerDataRow = realm.where(PrayerDataRow::class.java)
            .equalTo("date.gregorian.day", day)
            .equalTo("date.gregorian.month.number", month)
            .findFirst()
        // Null if no row exists for today, such as before any download. The copy stays readable
        // after the realm is closed.
        prayerTime.value = if (prayerDataRow != null) realm.copyFromRealm(prayerDataRow) else null
        realm.close()
        return prayerTime
    }

    /**
     * Gives the same lookup as getTodaysPrayerTimeLiveData, returned directly. The result is null
     * when no row matches today's day and month.
     */
    fun getTodaysPrayerTime(): PrayerDataRow? {
        val calendar = Calendar.getInstance()
        val day = calendar[Calendar.DAY_OF_MONTH]
        val month = calendar[Calendar.MONTH] + 1
        val realm = Realm.getDefaultInstance()
        val prayerDataRow = realm.where(PrayerDataRow::class.java)
            .equalTo("date.gregorian.day", day)
            .equalTo("date.gregorian.month.number", month)
            .findFirst()
        val copyFromRealm = if (prayerDataRow != null) realm.copyFromRealm(prayerDataRow) else null
        realm.close()
        return copyFromRealm
    }

    fun getNextDayPrayerTime(): PrayerDataRow? {
        val calendar = Calendar.getInstance()
        // Adding a day rolls the month and year over. For example, 31 December becomes 1 January,
        // which matches the January row of the stored set.
        calendar.add(Calendar.DATE, 1)
        val day = calendar[Calendar.DAY_OF_MONTH]
        val month = calendar[Calendar.MONTH] + 1
        val realm = Realm.getDefaultInstance()
        val prayerDataRow = realm.where(PrayerDataRow::class.java)
            .equalTo("date.gregorian.day", day)
            .equalTo("date.gregorian.month.number", month)
            .findFirst()
        val copyFromRealm = if (prayerDataRow != null) realm.copyFromRealm(prayerDataRow) else null
        realm.close()
        return copyFromRealm
    }

    /**
     * The old prayer data is cleared before the body type is checked. So a body that is not a
     * PrayerRootDto still leaves no prayer data behind, and the LiveData then holds false.
     */
    fun insertPrayerData(body: Any?): MutableLiveData<Boolean> {
        val prayerDownloaded = MutableLiveData<Boolean>()
        val realm = Realm.getDefaultInstance()
        clearPrayerData()
        val allPrayerTimes = AllPrayerTimes()
        if (body is PrayerRootDto) {
            allPrayerTimes.code = body.code
            allPrayerTimes.status = body.status
            val jan = body.data?.jan
            val feb = body.data?.feb
            val mar = body.data?.mar
            val apr = body.data?.apr
            val may = body.data?.may
            val jun = body.data?.jun
            val july = body.data?.july
            val aug = body.data?.aug
            val sep = body.data?.sep
            val oct = body.data?.oct
            val nov = body.data?.nov
            val dec = body.data?.dec

            // Merge all months into one list, starting from January's
            allPrayerTimes.prayerData = jan
            // If January is null, prayerData stays null and each safe call skips its argument, so
            // nothing is added. If January is present but a later month is null, its !! throws
            // before anything is inserted.
            allPrayerTimes.prayerData?.addAll(feb!!.toMutableList())
            allPrayerTimes.prayerData?.addAll(mar!!.toMutableList())
            allPrayerTimes.prayerData?.addAll(apr!!.toMutableList())
            allPrayerTimes.prayerData?.addAll(may!!.toMutableList())
            allPrayerTimes.prayerData?.addAll(jun!!.toMutableList())
            allPrayerTimes.prayerData?.addAll(july!!.toMutableList())
            allPrayerTimes.prayerData?.addAll(aug!!.toMutableList())
            allPrayerTimes.prayerData?.addAll(sep!!.toMutableList())
            allPrayerTimes.prayerData?.addAll(oct!!.toMutableList())
            allPrayerTimes.prayerData?.addAll(nov!!.toMutableList())
            allPrayerTimes.prayerData?.addAll(dec!!.toMutableList())

            // The merged list is written in one transaction as a single AllPrayerTimes object.
            realm.beginTransaction()
            realm.insert(allPrayerTimes)
            realm.commitTransaction()
            realm.close()
            prayerDownloaded.value = true
        } else {
            realm.close()
            prayerDownloaded.value = false
        }
        return prayerDownloaded
    }

    /**
     * A null calendar throws at the !!. The returned LiveData is filled synchronously with the
     * matching row, or null when no row matches.
     */
    fun getPrayerTiming(calendar: Calendar?): MutableLiveData<PrayerDataRow> {
        val prayerTime = MutableLiveData<PrayerDataRow>()
        val day = calendar!![Calendar.DAY_OF_MONTH]
        val month = calendar[Calendar.MONTH] + 1
        val realm = Realm.getDefaultInstance()
        val prayerDataRow = realm.where(PrayerDataRow::class.java)
            .equalTo("date.gregorian.day", day)
            .equalTo("date.gregorian.month.number", month)
            .findFirst()
        prayerTime.value = if (prayerDataRow != null) realm.copyFromRealm(prayerDataRow) else null
        realm.close()
        return prayerTime
    }

    /**
     * Downloaded data is judged by whether any Timings object is stored. Every match is copied out
     * before counting, so the size is read after the realm is closed.
     */
    fun isPrayerTimesDownloaded(): Boolean {
        val realm = Realm.getDefaultInstance()
        val timingArray = realm.where(Timings::class.java).findAll()
        val timings = realm.copyFromRealm(timingArray)
        realm.close()
        return timings.size > 0
    }

    fun clearPrayerData() {
        val realm = Realm.getDefaultInstance()
        // Deletes every table except the dua and alert ones
        realm.executeTransaction { realmInTransaction ->
            for (model in realmInTransaction.configuration.realmObjectClasses) {
                if (model != Dua::class.java
                    && model != DuasRootDto::class.java
                    && model != Subdua::class.java
                    && model != AlertsDto::class.java
                ) {
                    Utils.log("deleting table", model.name)
                    realmInTransaction.delete(model)
                }
            }
        }
        realm.close()
    }

    /**
     * Returns a detached copy of the first alert whose alertType matches, or null if none matches.
     */
    fun getAlert(alertType: Int): AlertsDto? {
        val realm = Realm.getDefaultInstance()
        val alertsDto = realm.where(AlertsDto::class.java).equalTo("alertType", alertType)
            .findFirst()
        val copyFromRealm: AlertsDto? = if (alertsDto != null) realm.copyFromRealm(alertsDto) else null

        realm.close()
        return copyFromRealm
    }

    /**
     * insertOrUpdate overwrites a stored object only when one with the same primary key exists;
     * otherwise a new object is added.
     */
    fun insertOrUpdateAlert(
        alertType: Int,
        alertTime: Long,
        alertMinsBefore: Int,
        actualPrayerTime: String,
        soundPref: Int,
        prayerNotificationTogglePref: Int
    ) {
        val alertsDto = AlertsDto()
        alertsDto.alertType = alertType
        alertsDto.alertTime = alertTime
        alertsDto.alertMinsBefore = alertMinsBefore
        alertsDto.actualPrayerTime = actualPrayerTime
        alertsDto.soundPref = soundPref
        alertsDto.prayerNotificationTogglePref = prayerNotificationTogglePref
        val realm = Realm.getDefaultInstance()
        realm.beginTransaction()
        realm.insertOrUpdate(alertsDto)
        realm.commitTransaction()
        realm.close()
    }

    /**
     * The parameter is matched against alertType. Every alert with that type is removed, and none
     * being found is not an error.
     */
    fun deleteAlert(alertId: Int) {
        val realm = Realm.getDefaultInstance()
        realm.executeTransaction {
            val realmResults = realm.where(AlertsDto::class.java).equalTo("alertType", alertId).findAll()
            realmResults.deleteAllFromRealm()
        }
        realm.close()
    }

    /**
     * Returns an empty list when no alerts are stored.
     */
    fun getAllAlerts(): List<AlertsDto>? {
        val realm = Realm.getDefaultInstance()
        val copyFromRealm = realm.copyFromRealm(realm.where(AlertsDto::class.java).findAll())
        realm.close()
        return copyFromRealm
    }

    fun isDuasDataAvailable(): Boolean {
        val realm = Realm.getDefaultInstance()
        val duaList = realm.copyFromRealm(realm.where(DuasRootDto::class.java).findAll())
        realm.close()
        return duaList.size > 0
    }

    fun getDuas(): DuasRootDto? {
        val realm = Realm.getDefaultInstance()
        val duasRootDto = realm.where(DuasRootDto::class.java).findFirst()
        val copyFromRealm = if (duasRootDto != null) realm.copyFromRealm(duasRootDto) else null
        realm.close()
        return copyFromRealm
    }

    /**
     * The managed object made by copyToRealm is copied back out before the realm closes, so the
     * caller gets a usable detached copy. Stored duas are not cleared first, and getDuas reads
     * only the first root.
     */
    fun insertDuaData(duaData: DuasRootDto): DuasRootDto? {
        val realm = Realm.getDefaultInstance()
        realm.beginTransaction()
        val duasRootDto = realm.copyFromRealm(realm.copyToRealm(duaData))
        realm.commitTransaction()
        realm.close()
        return duasRootDto
    }

    /**
     * The entry at index in the caller's object supplies only a title. The matching Dua is
     * searched for inside the first stored DuasRootDto, and the first Dua with that title is
     * changed. If nothing matches, nothing happens. An index out of range, or a null dua list,
     * throws. The duasRootDto argument itself is not modified.
     */
    fun updateFavoriteDua(isChecked: Boolean, duasRootDto: DuasRootDto, index: Int) {
        val realm = Realm.getDefaultInstance()
        val dua = duasRootDto.dua!![index]
        val duaObj = realm.where(DuasRootDto::class.java).findFirst()?.dua?.where()?.equalTo("title", dua?.title)?.findFirst()

        duaObj?.let {
            realm.executeTransaction {
                // duaObj is a managed object, so setting the field inside the transaction is what
                // persists the change.
                duaObj.isFav = isChecked
                realm.insertOrUpdate(duaObj)
            }
        }
        realm.close()
    }

    /**
     * Follows the same title lookup as updateFavoriteDua and sets isRemembered instead.
     */
    fun updateRememberDua(isChecked: Boolean, duasRootDto: DuasRootDto, index: Int) {
        val realm = Realm.getDefaultInstance()
        val dua = duasRootDto.dua!![index]
        val duaObj = realm.where(DuasRootDto::class.java).findFirst()?.dua?.where()?.equalTo("title", dua?.title)?.findFirst()

        duaObj?.let {
            realm.executeTransaction {
                duaObj.isRemembered = isChecked
                realm.insertOrUpdate(duaObj)
            }
        }
        realm.close()
    }

    /**
     * Stores the note text and sets isNoteAdded together, so the flag and the text change in one
     * transaction.
     */
    fun updateNotes(duaRootDto: DuasRootDto, position: Int, notes: String) {
        val realm = Realm.getDefaultInstance()
        val dua = duaRootDto.dua!![position]
        val duaObj = realm.where(DuasRootDto::class.java).findFirst()?.dua?.where()?.equalTo("title", dua?.title)?.findFirst()

        duaObj?.let {
            realm.executeTransaction {
                duaObj.note = notes
                duaObj.isNoteAdded = true
                realm.insertOrUpdate(duaObj)
            }
        }
        realm.close()
    }

    /**
     * Resets the matched Dua to an empty note with isNoteAdded false, which reverses what
     * updateNotes sets.
     */
    fun deleteNote(duaRootDto: DuasRootDto, position: Int) {
        val realm = Realm.getDefaultInstance()
        val dua = duaRootDto.dua!![position]
        val duaObj = realm.where(DuasRootDto::class.java).findFirst()?.dua?.where()?.equalTo("title", dua?.title)?.findFirst()

        duaObj?.let {
            realm.executeTransaction {
                duaObj.note = ""
                duaObj.isNoteAdded = false
                realm.insertOrUpdate(duaObj)
            }
        }
        realm.close()
    }

}
