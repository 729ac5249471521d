package dates

import com.meldenia.prescriptions.model.services.Date
import java.time.LocalDate

fun LocalDate.toDate(): Date = Date(day = dayOfMonth, month = monthValue, year = year)
