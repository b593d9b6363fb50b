/*
 * Checks the three email fields of a CreateEmailSheet on click, then builds a MATMSG QR payload
 * from them, stores it and shows it. Each field is trimmed, and the first empty one stops the
 * click with a toast. The escaped payload and a JSON record of the unescaped values both go to
 * saveQrData and openQrView. After that, the sheet's listener is told that type 1 was created.
 */
package app.qr.sheet

import android.view.View
import android.widget.Toast
import app.util.UtilitiesKt.logMessage
import app.util.UtilitiesKt.openQrView
import app.util.UtilitiesKt.saveQrData
import org.json.JSONObject

class EmailClickListener(val sheet: CreateEmailSheet) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The !! throws if the sheet's binding is null when the click arrives.
        val mBinding = sheet.binding!!
        val to = mBinding.emailQRNameLayout.editText!!.text.toString().trim()
        val sub = mBinding.emailQRSubjectLayout.editText!!.text.toString().trim()
        val body = mBinding.emailQRBodyLayout.editText!!.text.toString().trim()

        if(to.isEmpty()){
            Toast.makeText(sheet.requireContext(), "Please enter receiver's address", Toast.LENGTH_SHORT).show()
            return
        }

        if(sub.isEmpty()){
            Toast.makeText(sheet.requireContext(), "Please enter email subject", Toast.LENGTH_SHORT).show()
            return
        }

        if(body.isEmpty()){
            Toast.makeText(sheet.requireContext(), "Please enter email body/message", Toast.LENGTH_SHORT).show()
            return
        }

        // Fields go into the MATMSG layout: each of TO, SUB and BODY ends with ';', and the whole
        // string ends with ';;'. A backslash, ';' or ':' in a field is escaped with a backslash.
        val special = Regex("""([\\;:])""")
        // Example: a subject of "Hi: there" is written as "Hi\: there", and a receiver of "a;b" as
        // "a\;b", so the separators stay unambiguous.
        val emailString = "MATMSG:TO:${to.replace(special, """\\$1""")};SUB:${sub.replace(special, """\\$1""")};BODY:${body.replace(special, """\\$1""")};;"
        logMessage("CreateEmailQRSheet","initViews: this is email QR data $emailString")

        // QR type 1: email
        val dataForDB = JSONObject().apply {
            put("email", to)
            put("subject", sub)
            put("body", body)
            put("type", 1)
        }

        saveQrData(sheet.requireActivity().application, "Email", 1, dataForDB.toString(),  emailString, true)
        // The "To:", "Subject:" and "Message:" lines shown here use the raw values, not the
        // escaped payload.
        openQrView(sheet.requireContext(), emailString, "Email", "To: $to", "Subject: $sub", "Message: $body", 1, true, dataForDB.toString())
        sheet.sheetListeners.onTypeClicked(1)

    }
}
