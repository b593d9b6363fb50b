/*
 * Handles the create click of a CreateTextSheet. It reads the trimmed text, rejects it if empty,
 * and then branches on sheet.type. For plain text the text itself is the QR payload. For a URL, a
 * scheme is added when missing, the result must pass isValidUrl, and a finer type code is chosen
 * from site checks. In both branches the payload and a JSON record go to saveQrData and
 * openQrView, then the sheet's listener gets onTypeClicked; any other sheet.type value does
 * nothing.
 */
package app.qr.sheet

import android.view.View
import android.widget.Toast
import app.util.UtilitiesKt.isFacebookUrl
import app.util.UtilitiesKt.isGithubUrl
import app.util.UtilitiesKt.isGoogleUrl
import app.util.UtilitiesKt.isHatUrl
import app.util.UtilitiesKt.isTwitterUrl
import app.util.UtilitiesKt.isValidUrl
import app.util.UtilitiesKt.logMessage
import app.util.UtilitiesKt.openQrView
import app.util.UtilitiesKt.saveQrData
import org.json.JSONObject

class TextClickListener(val sheet: CreateTextSheet) : View.OnClickListener {
    override fun onClick(v: View?) {
        val mBinding = sheet.binding!!
        // Declared var because the URL branch may prefix a scheme.
        var text = mBinding.textQRTextLayout.editText!!.text.toString().trim()
        if(text.isEmpty()){
            Toast.makeText(sheet.requireContext(), "Please enter some text", Toast.LENGTH_SHORT).show()
            return
        }
        // QR types: 3 plain text, 2 URL
        when(sheet.type){
            3 -> {
                logMessage("CreateTextQRSheet","initViews: this is text QR data $text")
                val dataForDB = JSONObject().apply {
                    put("text", text)
                    put("type", 3)
                }

                saveQrData(sheet.requireActivity().application, "Text", 3, dataForDB.toString(), text, true)
                openQrView(sheet.requireContext(), text, "Text", "Plain text", text, "hide", 3, true, dataForDB.toString())
                sheet.sheetListeners.onTypeClicked(3)
            }

            2 -> {
                if (!text.startsWith("http://") && !text.startsWith("https://")) {
                    text = "http://$text"
                }

                logMessage("CreateTextQRSheet","initViews: this is URL QR data $text")
                if(isValidUrl(text)){
                    // Starts at 2 and stays 2 when no site check matches. Otherwise the first
                    // branch that matches, in the order written, sets 4, 7, 5, 8 or 9, so a URL
                    // that matches two site checks takes the earlier one.
                    var type = 2
                    if(isValidUrl(text) && !isFacebookUrl(text) && !isTwitterUrl(text) && !isGithubUrl(text) && !isGoogleUrl(text) && !isHatUrl(text))
                        type = 2

                    else if (isValidUrl(text) && isFacebookUrl(text))
                        type = 4

                    else if (isValidUrl(text) && isGithubUrl(text))
                        type = 7

                    else if (isValidUrl(text) && isTwitterUrl(text))
                        type = 5

                    else if (isValidUrl(text) && isGoogleUrl(text))
                        type = 8

                    else if (isValidUrl(text) && isHatUrl(text))
                        type = 9

                    // The refined type code is stored here and is also passed to saveQrData and
                    // openQrView.
                    val urlData = JSONObject().apply {
                        put("url", text)
                        put("type", type)
                    }
                    saveQrData(sheet.requireActivity().application, "URL", type, urlData.toString(), text, true)
                    openQrView(sheet.requireContext(), text, "URL", "URL", text, "hide", type, true, urlData.toString())
                    sheet.sheetListeners.onTypeClicked(2)
                }else{
                    Toast.makeText(sheet.requireContext(), "URL is not valid", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
