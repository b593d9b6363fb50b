/*
 * Handles clicks on the Wi-Fi QR sheet. Actions 0 to 2 pass the clicked radio button to the
 * sheet's selectRadioButton. Action 3 reads and checks the name and password fields, then builds a
 * WIFI: payload and a JSON record from the fields and the checked buttons. It saves both through
 * saveQrData, shows the result through openQrView and finally calls onTypeClicked(0) on the
 * sheet's clickListeners. Action 3 needs the sheet's binding to be set, since it is read with !!.
 */
package app.qr.sheet

import android.view.View
import android.widget.RadioButton
import android.widget.Toast
import app.util.UtilitiesKt.logMessage
import app.util.UtilitiesKt.openQrView
import app.util.UtilitiesKt.saveQrData
import org.json.JSONObject

// Click handler of WifiQrSheet: actions 0 to 2 select a security radio button, action 3 creates the QR.
class WifiQrSheetListener(private val action: Int, private val target: Any) : View.OnClickListener {

    override fun onClick(view: View?) {
        // The action is fixed at construction. Actions 0, 1 and 2 run the same code and differ
        // only in the view they receive.
        when (this.action) {
            0 -> {
                (this.target as WifiQrSheet).selectRadioButton(view as RadioButton)
            }
            1 -> {
                (this.target as WifiQrSheet).selectRadioButton(view as RadioButton)
            }
            2 -> {
                (this.target as WifiQrSheet).selectRadioButton(view as RadioButton)
            }
            3 -> {
                val sheet = this.target as WifiQrSheet
                val binding = sheet.binding!!
                // Both fields are trimmed, so a name of only spaces counts as empty and stops at
                // the first check.
                val name = binding.wifiQRNameLayout.editText!!.text.toString().trim()
                val password = binding.wifiQRPasswordLayout.editText!!.text.toString().trim()
                if (name.isEmpty()) {
                    Toast.makeText(sheet.context, "Please enter wifi name", 0).show()
                    return
                }
                // A password is required unless None is checked, so with WEP or WPA chosen and no
                // password, the toast shows and nothing is saved.
                if (password.isEmpty() && !binding.wifiQRNoneRB.isChecked) {
                    Toast.makeText(sheet.context, "Please enter wifi password", 0).show()
                    return
                }
                // If no security button is checked, the value also falls back to nopass.
                val security = if (binding.wifiQRNoneRB.isChecked) "nopass" else if (binding.wifiQRWepRB.isChecked) "WEP" else if (binding.wifiQRWpaRB.isChecked) "WPA" else "nopass"
                val hidden: String
                if (binding.wifiQRHiddenCB.isChecked) {
                    hidden = "true"
                } else {
                    hidden = "false"
                }
                // E.g. WPA, "Home", "abc12345", not hidden gives
                // "WIFI:T:WPA;S:Home;P:abc12345;H:false;". A backslash, ';', ',', ':' or '"' in the
                // name or password is escaped with a backslash.
                val special = Regex("""([\\;,:"])""")
                // The replacement puts a literal backslash before the captured character, so a
                // password a;b becomes a\;b in the payload, while the JSON record keeps the raw
                // value.
                val qrPassword = password.replace(special, """\\$1""")
                val qrData = "WIFI:T:" + security + ";S:" + name.replace(special, """\\$1""") + ";P:" + qrPassword + ";H:" + hidden + ";"
                logMessage("CreateWifiQRSheet", "initViews: this is wifi QR Data " + qrData.replace(";P:" + qrPassword + ";", ";P:***;"))
                val json = JSONObject()
                json.put("security", security)
                json.put("name", name)
                json.put("pass", password)
                json.put("isHidden", hidden)
                json.put("type", 0)
                // A copy is parsed from the string, so masking pass for the log leaves json
                // unchanged.
                logMessage("CreateWifiQRSheet", "initViews: this is data " + JSONObject(json.toString()).put("pass", "***").toString(4))
                saveQrData(sheet.requireActivity().application, "WiFi", 0, "" + json.toString(), "" + qrData, true)
                val nameText = "Name: " + name
                // An empty password can get here only with None checked, and it displays as No
                // security.
                val passwordText = "Password: " + (if (password.isEmpty()) "No security" else password)
                val securityText = "Security: " + (if (security == "nopass") "No security" else security)
                openQrView(sheet.requireContext(), qrData, "Wifi", nameText, passwordText, securityText, 0, true, json.toString())
                sheet.clickListeners.onTypeClicked(0)
            }
            else -> throw NullPointerException()
        }
    }
}
