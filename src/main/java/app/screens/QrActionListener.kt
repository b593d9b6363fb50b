/*
 * Handles the buttons of the QR view screen. Action 0 sends a back press through the activity's
 * dispatcher. Action 1 either shares the shown image or acts on the stored record. For an image
 * QR, it draws the image view into a bitmap, writes it as PNG to the external cache and offers it
 * through a share chooser. Otherwise it parses dbQrData as JSON and, by qrType, joins a Wi-Fi
 * network, opens an email chooser, opens a link or shows the text in a TextQrSheet. Any other
 * action throws.
 */
package app.screens

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.net.Uri
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSpecifier
import android.os.Build
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.core.content.FileProvider
import app.qr.sheet.TextQrSheet
import com.rahulgaur.qrscanner.activity.ViewQRCode
import org.json.JSONObject
import java.io.File
import java.io.FileOutputStream

// Click handler of ViewQRCode; the action selects which of its buttons was pressed.
class QrActionListener(private val action: Int, private val target: Any) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (this.action) {
            // Going through the back dispatcher lets any registered back callbacks run before the
            // default back handling.
            0 -> {
                (this.target as ViewQRCode).onBackPressedDispatcher.onBackPressed()
            }
            1 -> {
                val viewQRCode = this.target as ViewQRCode
                // isImageQr chooses between sharing the picture and acting on the encoded content.
                if (viewQRCode.isImageQr) {
                    val imageView = viewQRCode.binding.viewQRImageView
                    // The bitmap takes the view's current size, so the view must already be laid
                    // out. The background is drawn first and the view on top of it, which gives
                    // the picture as shown on screen.
                    val bitmap = Bitmap.createBitmap(imageView.width, imageView.height, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(bitmap)
                    val background = imageView.background
                    if (background != null) {
                        background.draw(canvas)
                    } else {
                        // -1 as an ARGB int is opaque white, so a view without a background is
                        // shared on white rather than on transparent pixels.
                        canvas.drawColor(-1)
                    }
                    imageView.draw(canvas)
                    try {
                        // Every share writes to the same file name, so a later share overwrites
                        // the earlier image.
                        val file = File(viewQRCode.externalCacheDir, "barcode.png")
                        val fileOutputStream = FileOutputStream(file)
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
                        fileOutputStream.flush()
                        fileOutputStream.close()
                        file.setReadable(true, false)
                        val intent = Intent("android.intent.action.SEND")
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        intent.putExtra("android.intent.extra.STREAM", Uri.fromFile(file))
                        // The stream is sent as a FileProvider content URI, and the
                        // read-permission flag lets the chosen app open it.
                        intent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(viewQRCode, "com.example.qrscanner.provider", file))
                        intent.putExtra("android.intent.extra.TEXT", "Hey please check this QR create with https://play.google.com/store/apps/details?id=" + viewQRCode.packageName)
                        intent.setType("image/*")
                        viewQRCode.startActivity(Intent.createChooser(intent, "Share image via"))
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Log.e("ViewQRCode", "showLog: " + "setView: this is exception in sharing QR " + e.message)
                    }
                } else {
                    // The record must hold the keys its type reads, because getString throws
                    // JSONException on a missing key and nothing here catches it.
                    val json = JSONObject(viewQRCode.dbQrData)
                    // 0 is WiFi, 1 email, 2 and 4 to 9 links; 3 and any other type show the text.
                    when (viewQRCode.qrType) {
                        0 -> {
                            val security = json.getString("security")
                            val ssid = json.getString("name")
                            val password = json.getString("pass")
                            // isHidden is stored as the string true or false. optBoolean accepts
                            // such a string and gives false when the key is missing.
                            val hidden = json.optBoolean("isHidden")
                            // API 29 and later use a network request, while older versions add a
                            // network configuration through WifiManager.
                            if (Build.VERSION.SDK_INT >= 29) {
                                // Only a WPA network is requested with a passphrase; any other is
                                // requested as open. The specifier has no WEP, so WEP is not joined.
                                // A hidden network is probed for by its name.
                                val specifier = WifiNetworkSpecifier.Builder().setSsid(ssid).setIsHiddenSsid(hidden).apply { if (security.contains("WPA")) setWpa2Passphrase(password) }.build()
                                // Transport 1 is Wi-Fi. Capability 12, internet access, is
                                // removed, so a network with no internet still matches the
                                // request.
                                val request = NetworkRequest.Builder().addTransportType(1).removeCapability(12).setNetworkSpecifier(specifier).build()
                                val connectivityManager = viewQRCode.getSystemService("connectivity") as ConnectivityManager
                                // A bare NetworkCallback is passed, so success or failure is not
                                // reported, and the toast shows as soon as the request is made.
                                connectivityManager.requestNetwork(request, ConnectivityManager.NetworkCallback())
                                Toast.makeText(viewQRCode, "Connecting to wifi", 0).show()
                            } else {
                                Log.e("ViewQRCode", "showLog: openQRCode: clicked in Android < Q")
                                val wifiConfiguration = WifiConfiguration()
                                // The SSID and the keys below are wrapped in double quotes, which
                                // WifiConfiguration expects for plain-text values.
                                wifiConfiguration.SSID = "\"" + ssid + "\""
                                wifiConfiguration.hiddenSSID = hidden
                                Toast.makeText(viewQRCode, "Connecting to wifi", 0).show()
                                // Security is matched with contains, checking WEP before WPA.
                                // Anything else, including nopass, is set up as an open network.
                                if (security.contains("WEP")) {
                                    Log.e("ViewQRCode", "showLog: openQRCode: wifi security is WEP")
                                    // Key management 0 is none, because WEP uses static keys, and
                                    // auth algorithms 0 and 1 allow open and shared
                                    // authentication.
                                    wifiConfiguration.allowedKeyManagement.set(0)
                                    wifiConfiguration.allowedProtocols.set(1)
                                    wifiConfiguration.allowedProtocols.set(0)
                                    wifiConfiguration.allowedAuthAlgorithms.set(0)
                                    wifiConfiguration.allowedAuthAlgorithms.set(1)
                                    wifiConfiguration.allowedPairwiseCiphers.set(2)
                                    wifiConfiguration.allowedPairwiseCiphers.set(1)
                                    wifiConfiguration.allowedGroupCiphers.set(0)
                                    wifiConfiguration.allowedGroupCiphers.set(1)
                                    // The password goes into key slot 0, which is also chosen as
                                    // the transmit key.
                                    wifiConfiguration.wepKeys[0] = "\"" + password + "\""
                                    wifiConfiguration.wepTxKeyIndex = 0
                                } else if (security.contains("WPA")) {
                                    Log.e("ViewQRCode", "showLog: openQRCode: wifi security is WPA")
                                    wifiConfiguration.allowedProtocols.set(1)
                                    wifiConfiguration.allowedProtocols.set(0)
                                    // Key management 1 is WPA with a pre-shared key, whose value
                                    // is set below.
                                    wifiConfiguration.allowedKeyManagement.set(1)
                                    wifiConfiguration.allowedPairwiseCiphers.set(2)
                                    wifiConfiguration.allowedPairwiseCiphers.set(1)
                                    wifiConfiguration.allowedGroupCiphers.set(0)
                                    wifiConfiguration.allowedGroupCiphers.set(1)
                                    wifiConfiguration.allowedGroupCiphers.set(3)
                                    wifiConfiguration.allowedGroupCiphers.set(2)
                                    wifiConfiguration.preSharedKey = "\"" + password + "\""
                                } else {
                                    Log.e("ViewQRCode", "showLog: openQRCode: wifi security is NONE")
                                    wifiConfiguration.allowedKeyManagement.set(0)
                                    wifiConfiguration.allowedProtocols.set(1)
                                    wifiConfiguration.allowedProtocols.set(0)
                                    wifiConfiguration.allowedAuthAlgorithms.clear()
                                    wifiConfiguration.allowedPairwiseCiphers.set(2)
                                    wifiConfiguration.allowedPairwiseCiphers.set(1)
                                    wifiConfiguration.allowedGroupCiphers.set(0)
                                    wifiConfiguration.allowedGroupCiphers.set(1)
                                    wifiConfiguration.allowedGroupCiphers.set(3)
                                    wifiConfiguration.allowedGroupCiphers.set(2)
                                }
                                val wifiManager = viewQRCode.getSystemService("wifi") as WifiManager
                                // addNetwork returns the new network's id. The current network is
                                // then disabled, and the new one is enabled with true, so other
                                // networks are disabled.
                                val addedNetworkId = wifiManager.addNetwork(wifiConfiguration)
                                val connectionInfo = wifiManager.connectionInfo
                                wifiManager.disableNetwork(connectionInfo.networkId)
                                wifiManager.enableNetwork(addedNetworkId, true)
                            }
                        }
                        1 -> {
                            // All three keys must be present, and an empty subject or body is
                            // passed on as it is.
                            val email = json.getString("email")
                            val subject = json.getString("subject")
                            val body = json.getString("body")
                            val emailIntent = Intent("android.intent.action.SEND")
                            // The email extra takes an array of addresses, here holding one.
                            emailIntent.putExtra("android.intent.extra.EMAIL", arrayOf(email))
                            emailIntent.putExtra("android.intent.extra.SUBJECT", subject)
                            emailIntent.putExtra("android.intent.extra.TEXT", body)
                            // The message/rfc822 type aims the chooser at apps that accept email
                            // messages.
                            emailIntent.setType("message/rfc822")
                            viewQRCode.startActivity(Intent.createChooser(emailIntent, "Choose an Email client :"))
                        }
                        2, 4, 5, 6, 7, 8, 9 -> {
                            var url = json.getString("url")
                            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                                url = "http://" + url
                            }
                            viewQRCode.startActivity(Intent("android.intent.action.VIEW", Uri.parse(url)))
                        }
                        3 -> {
                            TextQrSheet(json.getString("text")).show(viewQRCode.supportFragmentManager, "Text QR")
                        }
                        else -> {
                            // The record must hold a text key, or getString throws.
                            TextQrSheet(json.getString("text")).show(viewQRCode.supportFragmentManager, "Text QR")
                        }
                    }
                }
            }
            else -> throw NullPointerException()
        }
    }
}
