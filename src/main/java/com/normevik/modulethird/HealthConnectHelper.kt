/*
 * Builds Health Connect records for body temperature, blood glucose, blood pressure and a named
 * food's energy, and writes a single record to a HealthConnectClient. A caller first builds a
 * record with one of the factory methods. It then passes that record and the client to insertData,
 * which reports back through OnResultCallback. Every record built here carries
 * Metadata.unknownRecordingMethod(). No state is kept between calls.
 */
package com.normevik.modulethird

import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.records.BloodGlucoseRecord
import androidx.health.connect.client.records.BloodPressureRecord
import androidx.health.connect.client.records.BodyTemperatureRecord
import androidx.health.connect.client.records.NutritionRecord
import androidx.health.connect.client.records.Record
import androidx.health.connect.client.records.metadata.Metadata
import androidx.health.connect.client.units.BloodGlucose
import androidx.health.connect.client.units.Energy
import androidx.health.connect.client.units.Pressure
import androidx.health.connect.client.units.Temperature
import java.time.Instant
import java.time.ZoneOffset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HealthConnectHelper {
    companion object {

        /**
         * 获取体温
         */
        fun getBodyTemperatureRecord(
            time: Instant,
            zoneOffset: ZoneOffset,
            temperature: Double,
            isUnitC: Boolean
        ): BodyTemperatureRecord {
            // The flag only picks the unit the number is read in: true wraps it as Celsius and
            // false as Fahrenheit, so 37.0 with true and 98.6 with false describe about the same
            // reading.
            return if (isUnitC) {
                BodyTemperatureRecord(
                    time = time,
                    zoneOffset = zoneOffset,
                    metadata = Metadata.unknownRecordingMethod(),
                    temperature = Temperature.celsius(temperature),
                )
            } else {
                BodyTemperatureRecord(
                    time = time,
                    zoneOffset = zoneOffset,
                    metadata = Metadata.unknownRecordingMethod(),
                    temperature = Temperature.fahrenheit(temperature),
                )
            }
        }

        /**
         * 获取血糖
         * @param level 血糖值 mmol/L
         */
        fun getBloodGlucoseRecord(
            time: Instant,
            zoneOffset: ZoneOffset,
            level: Double
        ): BloodGlucoseRecord {
            // The level is wrapped as mmol/L exactly as given, so a reading in mg/dL has to be
            // converted by the caller before it reaches here.
            return BloodGlucoseRecord(
                time = time,
                zoneOffset = zoneOffset,
                metadata = Metadata.unknownRecordingMethod(),
                level = BloodGlucose.millimolesPerLiter(level),
            )
        }

        /**
         * 血压
         */
        fun getBloodPressureRecord(
            time: Instant,
            zoneOffset: ZoneOffset,
            systolic: Double,
            diastolic: Double
        ): BloodPressureRecord {
            // Both values are wrapped as millimetres of mercury in the order received, so swapping
            // the systolic and diastolic arguments yields a record with them swapped.
            return BloodPressureRecord(
                time = time,
                zoneOffset = zoneOffset,
                metadata = Metadata.unknownRecordingMethod(),
                systolic = Pressure.millimetersOfMercury(
                    systolic
                ),
                diastolic = Pressure.millimetersOfMercury(
                    diastolic
                ),
            )
        }

        /**
         * 获取饮食
         * @param calories 热量 Kcal
         */
        fun getNutritionRecord(
            startTime: Instant,
            startZoneOffset: ZoneOffset,
            endTime: Instant,
            endZoneOffset: ZoneOffset,
            foodName: String,
            calories: Double
        ): NutritionRecord {
            // The calories argument is read as kilocalories and becomes the record's energy, while
            // the food name is stored as the record's name.
            val calorie = Energy.kilocalories(calories)
            return NutritionRecord(
                startTime = startTime,
                startZoneOffset = startZoneOffset,
                endTime = endTime,
                endZoneOffset = endZoneOffset,
                metadata = Metadata.unknownRecordingMethod(),
                name = foodName,
                energy = calorie
            )
        }

        /**
         * 插入数据
         */
        fun insertData(
            client: HealthConnectClient,
            record: Record,
            callback: OnResultCallback<String>
        ) {
            // 协程启动
            CoroutineScope(Dispatchers.Main).launch {
                // The insert runs in a new coroutine on the main dispatcher, so insertData returns
                // at once and the callback fires later on the main thread.
                try {
                    // Any throwable from the insert goes to onError; on success onSuccess receives
                    // null, because the result of insertRecords is not passed on.
                    client.insertRecords(listOf(record))
                    // 成功
                    callback.onSuccess(null)
                } catch (e: Throwable) {
                    //失败
                    callback.onError(e)
                }
            }

        }

        /**
         * Result listener for insertData; T is declared, but insertData passes only null to
         * onSuccess.
         */
        interface OnResultCallback<T> {
            fun onSuccess(result: T?)
            fun onError(error: Throwable)
        }
    }

}
