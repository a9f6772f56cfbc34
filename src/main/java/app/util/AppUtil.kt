/*
 * Groups stateless helpers used across the app: reads of the local configuration table ttconfgw by
 * parameter name, a random active row from tcfresacab, runtime permission requests, notification
 * channel setup and posting, a network check, MD5 hashing and date formatting. Every database
 * helper here opens its own handle through a new AppDatabaseHelper and closes it on both the
 * success and the catch path. Failures are printed through ErrorFormatter rather than thrown, so
 * callers get the initial value back, an empty string or zero. saveDeviceUid builds on readParam,
 * and resetParams on getConfigFlag and ParamStore. showConfirmationNotification posts to the
 * channel id that initMessagingAndChannel registers, so that registration is expected to run
 * first.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.database.AppDatabaseHelper
import errors.ErrorFormatter
import app.param.ParamStore
import com.google.firebase.messaging.FirebaseMessaging
import com.valviria.sarasys.R
import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.SimpleDateFormat
import java.util.Date

object AppUtil {
    //BUSQUEDA DE FRES soportes aleatorios
    @JvmStatic
    fun fetchRandomSupport(cont: Context): String {
        // Stays empty when no active row exists or the query throws, so callers must treat an
        // empty result as "nothing found".
        var resu = ""
        val dbHelper = AppDatabaseHelper(cont)
        val ddbb = dbHelper.readableDatabase
        try {

            // ORDER BY RANDOM() with LIMIT 1 yields at most one of the rows whose acvivez is 1, so
            // the loop below runs once or not at all.
            val cursor = ddbb.rawQuery("SELECT idfre, nombrez, detayez FROM tcfresacab WHERE acvivez = 1 ORDER BY RANDOM() LIMIT 1;", null)
            if (cursor != null && cursor.count > 0) {
                resu = ""
                while (cursor.moveToNext()) {
                    var id = cursor.getInt(0)
                    val nombre = cursor.getString(1)
                    val det = cursor.getString(2)
                    // Joins name and detail with a pipe, e.g. nombre "Base" and det "Texto" give
                    // "Base|Texto"; a null column is rendered by Kotlin's nullable string
                    // concatenation as the text "null".
                    val scla = nombre  + "|" + det
                    resu = scla
                }
            }
            cursor.close()
            ddbb.close()
        } catch (ex: Exception) {
            // The handle is released here when rawQuery or a cursor read throws, because the close
            // calls above are then skipped.
            if (ddbb.isOpen) ddbb.close()
            val error = ErrorFormatter.format(ex, ErrorFormatter.withPrefix(ex, "Soporte: buscaSoportesTot -> "))
            println(error)
        }
        return resu
    }

    //PREFERENCIA GENERICA PARA GUARDAR INFORMACION
    @JvmStatic
    fun saveMarker(cont: Activity, fecha: String) {
        // Writes the given text under key "xgmarcax" in the private preferences file "sdata",
        // replacing any earlier value; apply() updates the in-memory copy at once and persists to
        // disk in the background.
        val storage = cont.getSharedPreferences("sdata", Context.MODE_PRIVATE) ?: return
        with(storage.edit()) {
            putString("xgmarcax", fecha)
            apply()
        }
    }

    //NOTIFICACION AL INICIO DE LA ASISTENCIA
    @JvmStatic
    fun showConfirmationNotification(con: Context) {
        // Must match the id passed to createNotificationChannel in initMessagingAndChannel,
        // otherwise on channel-based Android versions the notification is not shown.
        val chanId = con.getString(R.string.basic_channel_id)
        val builder = NotificationCompat.Builder(con, chanId)
        builder.setSmallIcon(R.drawable.icon)
        builder.setContentTitle("Confirmación")
        builder.setContentText("Asistencia Aceptada")
        builder.setPriority(NotificationCompat.PRIORITY_DEFAULT)
        val notification = builder.build()

        val notificationManager = NotificationManagerCompat.from(con)
        // Without the POST_NOTIFICATIONS grant the method returns silently after building the
        // notification, with nothing posted and no error reported.
        if (ContextCompat.checkSelfPermission(con, android.Manifest.permission.POST_NOTIFICATIONS) !=
            PackageManager.PERMISSION_GRANTED
        ) return
        // The fixed id 0 means each call replaces the previous confirmation notification instead
        // of adding another one.
        notificationManager.notify(0, notification)
    }

    // PARA OBTENER PERMISOS GPS UBICACION
    @JvmStatic
    fun requestLocationPermissions(contx: Context, actix:Activity) {
        try {
            // Both branches run the same check: a request is sent only when neither fine nor
            // coarse location is granted, using request code 100, and the user's answer arrives in
            // the activity's onRequestPermissionsResult.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (ContextCompat.checkSelfPermission(contx, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(contx, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(actix,arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION),100)
                }

            } else {
                println("***Android menos de 10")
                if (ContextCompat.checkSelfPermission(contx, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(contx, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(actix, arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION),100)
                }
            }
        } catch (ex: Exception) {
            val error = ErrorFormatter.format(ex, StringBuilder("***Util: getPermisos1 -> "))
            println(error)
        }
    }
    // PARA OBTENER PERMISOS DE CAMARA
    @JvmStatic
    fun requestCameraPermission(contx: Context, actix:Activity) {
        try {
            // As with location, both API branches request CAMERA with code 100 only when it is not
            // yet granted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (ContextCompat.checkSelfPermission(contx, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(actix,arrayOf(android.Manifest.permission.CAMERA),100)
                }
            } else {
                println("***Android menos de 10")
                if (ContextCompat.checkSelfPermission(contx, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(actix, arrayOf(android.Manifest.permission.CAMERA),100)
                }
            }
        } catch (ex: Exception) {
            val error = ErrorFormatter.format(ex, StringBuilder("***Util: getPermisos2 -> "))
            println(error)
        }
    }

    // PARA OBTENER PERMISOS DE ACCESO A ARCHIVOS
    @JvmStatic
    fun requestStoragePermissions(contx: Context, actix:Activity) {
        try {
            // Chooses by API level: 29 to 32 asks for the write, read and manage storage trio, 33
            // and above for the three media read permissions, below 29 for write and read only; in
            // each range the request is made only when none of the listed permissions is granted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(contx, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(contx, android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(contx, android.Manifest.permission.MANAGE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(actix,arrayOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE,android.Manifest.permission.MANAGE_EXTERNAL_STORAGE),100)
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                println("***Android 13 a mas")
                if (ContextCompat.checkSelfPermission(contx, android.Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(contx, android.Manifest.permission.READ_MEDIA_AUDIO) != PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(contx, android.Manifest.permission.READ_MEDIA_VIDEO) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(actix,arrayOf(android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_AUDIO,android.Manifest.permission.READ_MEDIA_VIDEO),100)
                }
            } else {
                println("***Android menos de 10")
                if (ContextCompat.checkSelfPermission(contx, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(contx, android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(actix,arrayOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE),100)
                }
            }
        } catch (ex: Exception) {
            val error = ErrorFormatter.format(ex, StringBuilder("***Util: getPermisos3 -> "))
            println(error)
        }
    }

    //PARA INICIAR SERVICIOS DE GOOGLE PARA NOTIFICACION Y SUS CANALES DE ENVIO
    @JvmStatic
    fun initMessagingAndChannel(contx: Context){
        // 1) Inicializar FirebaseMessaging y solicitar el token
        try {
            val instancia = FirebaseMessaging.getInstance()
            // Starts the asynchronous token request; the empty listener discards the result, so
            // the token is not stored or returned here.
            instancia.token.addOnCompleteListener { }
        } catch (ex: Exception) {
            val error = ErrorFormatter.format(ex, StringBuilder("Util: iniciaFCM -> "))
            println(error)
        }

        // 2) Crear el canal de notificación
        // Definimos nombre, id y descripción desde los string resources
        val name = contx.getString(R.string.basic_channel_name)
        // The channel id, name and description come from string resources, so renaming the id
        // there also changes the channel that showConfirmationNotification posts to.
        val channelId = contx.getString(R.string.basic_channel_id)
        val description = contx.getString(R.string.basic_channel_description)

        // Creamos el NotificationChannel con importancia DEFAULT
        val channel = android.app.NotificationChannel(
            channelId,
            name,
            android.app.NotificationManager.IMPORTANCE_DEFAULT
        )
        // Asignamos la descripción al canal
        channel.description = description

        // Obtenemos el NotificationManager y registramos el canal
        val notificationManager =
            contx.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager

        // Registering a channel whose id already exists does not create a second channel, which
        // lets this run on every start.
        notificationManager.createNotificationChannel(channel)
    }

    // HASH MD5
    @JvmStatic
    fun md5Hex(input: String): String {
        // Obtener una instancia de MessageDigest para MD5
        val md = MessageDigest.getInstance("MD5")

        // Calcular el hash MD5 del texto de entrada
        val digest = md.digest(input.toByteArray())

        // Convertir el hash a una representación hexadecimal
        val big = BigInteger(1, digest).toString(16).padStart(32, '0')

        // BigInteger drops leading zero bytes, so padStart restores the fixed 32-character length;
        // a digest starting with byte 0x0a would otherwise give 31 hex digits.
        return big // Retorna el hash MD5 en formato hexadecimal
    }

    /**
     * Stores the device's ANDROID_ID in the obcon column of the active 'uunicaw' row, but only
     * when readParam finds no value there yet.
     */
    @JvmStatic
    fun saveDeviceUid(cont: Context) {
        //LECTURA ID Y ESCRITURA SI NO EXISTE
        var clavx=readParam(cont,"uunicaw")
        val uid1 = Settings.Secure.getString(cont.contentResolver, Settings.Secure.ANDROID_ID).toString()
        // readParam returns an empty string both when the stored value is empty and when the row
        // or the read is missing, so any of those cases leads to a write.
        if (clavx == ""){
                val dbHelperg = AppDatabaseHelper(cont)
                val ddbbg = dbHelperg.writableDatabase
                try {
                    // The UPDATE changes only an existing active 'uunicaw' row, also setting vacon
                    // to 1; if no such row exists, nothing is written and no error is raised.
                    val sql = "UPDATE ttconfgw SET vacon = 1, obcon = '" + uid1 + "' WHERE nmcon = 'uunicaw' AND accon = 1;"
                    ddbbg.execSQL(sql)
                    ddbbg.close()
                } catch (ex: Exception) {
                    if (ddbbg.isOpen) ddbbg.close()
                    val error = ErrorFormatter.format(ex, StringBuilder("Main: meteUid -> "))
                    println(error)
                }
        }
    }
    //OCULTA EL TECLADO
    @JvmStatic
    fun hideKeyboard(cont: Context, view: View) {
            val inms = cont.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Flag 0 asks the input method to hide with no extra conditions, using the token of
            // the window the given view belongs to.
            inms.hideSoftInputFromWindow(view.windowToken, 0)
    }
    //VALIDA SI TIENE RED
    @JvmStatic
    fun isNetworkConnected(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // No active network means the device is offline, so the method returns false before asking
        // for capabilities.
        val activeNetwork = connectivityManager.activeNetwork
        Log.d( "Network", "active network $activeNetwork")

        if (activeNetwork == null) {
            return false
        }

        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        if (networkCapabilities == null) {
            return false
        }
        // Only Wi-Fi or cellular transport counts as connected; any other transport returns false,
        // and since the check is on transport rather than internet capability, Wi-Fi without
        // working internet still returns true.
        return when {
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                Log.d("Network", "wifi connected")
                true
            }
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                Log.d("Network", "cellular network connected")
                true
            }
            else -> {
                Log.d("Network", "internet not connected")
                false
            }
        }
    }
    //BUSCA VALOR DE PARAMETRO CONFIGURABLE
    @JvmStatic
    fun getConfigText(cont: Context, parab:String) :String {
        var paramCoda=""
        val dbHelper = AppDatabaseHelper(cont)
        val ddbb = dbHelper.readableDatabase
        try {
            // The name is bound as a query argument, and only rows with accon = 1 are considered.
            val sql = "SELECT decon FROM ttconfgw WHERE nmcon = ? AND accon = 1;"
            val cursor = ddbb.rawQuery(sql, arrayOf(parab))
            // If several active rows share the name, the last row read wins; with no match the
            // result stays "".
            while (cursor.moveToNext()) {
                paramCoda = cursor.getString(0)
            }
            cursor.close()
            ddbb.close()
        } catch (ex: Exception) {
            if (ddbb.isOpen) ddbb.close()
            val error = ErrorFormatter.format(ex, StringBuilder("ErrorU: paramValor -> "))
            println(error)
        }
        return paramCoda
    }
    //BUSCA VALOR OBCON DEL PARAMETRO (EJ. UID)
    @JvmStatic
    fun readParam(cont: Context, parab:String) :String {
        var paramCoda=""
        val dbHelper = AppDatabaseHelper(cont)
        val ddbb = dbHelper.readableDatabase
        try {
            // Same lookup as getConfigText but on the obcon column, the column where saveDeviceUid
            // stores the device id.
            val sql = "SELECT obcon FROM ttconfgw WHERE nmcon = ? AND accon = 1;"
            val cursor = ddbb.rawQuery(sql, arrayOf(parab))
            while (cursor.moveToNext()) {
                paramCoda = cursor.getString(0)
            }
            cursor.close()
            ddbb.close()
        } catch (ex: Exception) {
            if (ddbb.isOpen) ddbb.close()
            val error = ErrorFormatter.format(ex, StringBuilder("ErrorU: paramValor -> "))
            println(error)
        }
       return paramCoda
    }
    //BUSCA VALOR NUMERICO DE PARAMETRO CONFIGURABLE
    @JvmStatic
    fun getConfigFlag(cont: Context, parab:String) :Int {
        // Returns 0 when the name has no active row or the query fails, so a stored 0 and a
        // missing parameter look the same to callers.
        var paramCoda = 0
        val dbHelper = AppDatabaseHelper(cont)
        val ddbb = dbHelper.readableDatabase
        try {
            val sql = "SELECT vacon FROM ttconfgw WHERE nmcon = ? AND accon = 1;"
            val cursor = ddbb.rawQuery(sql, arrayOf(parab))
            // As in the text lookups, the last matching active row decides the value.
            while (cursor.moveToNext()) {
                paramCoda = cursor.getInt(0)
            }
            cursor.close()
            ddbb.close()
        } catch (ex: Exception) {
            if (ddbb.isOpen) ddbb.close()
            val error = ErrorFormatter.format(ex, StringBuilder("ErrorU: paramValor -> "))
            println(error)
        }
        return paramCoda
    }

    //funcion para formatear la fecha en el formato deseado
    @JvmStatic
    fun formatDate(tipoFRmt:Int, tiempoAct:Long) :String {
        var fecrefx = ""
        // Types 1 and 2 ignore tiempoAct and format the current time; types 3 and 4 format
        // tiempoAct as epoch milliseconds; any other type returns "". With a UTC device zone, type
        // 4 and tiempoAct 0 give "01/01/1970 00:00:00".
        if (tipoFRmt == 1) {
            val currentTime = Date()
            val simpleDate = SimpleDateFormat("yyyy-MM-dd")
            fecrefx = simpleDate.format(currentTime).toString()
        }
        if (tipoFRmt == 2) {
            val currentTime = Date()
            val simpleDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            fecrefx = simpleDate.format(currentTime).toString()
        }
        if (tipoFRmt == 3) {
            val currentTime = Date(tiempoAct)
            val simpleDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            fecrefx = simpleDate.format(currentTime).toString()
        }
        if (tipoFRmt == 4) {
            val currentTime = Date(tiempoAct)
            val simpleDate = SimpleDateFormat("dd/MM/yyyy HH:mm:ss")
            fecrefx = simpleDate.format(currentTime).toString()
        }
        return fecrefx
    }

    //METODO PARA BORRAR PARAMETROS DE SISTEMA
    @JvmStatic
    fun resetParams(contx: Context,tipoUltas:Int) {
        // Calls ParamStore.setParam for indices 1 through 5, each with the same tipoUltas.
        ParamStore.setParam(1, tipoUltas, contx)
        ParamStore.setParam(2, tipoUltas, contx)
        ParamStore.setParam(3, tipoUltas, contx)
        ParamStore.setParam(4, tipoUltas, contx)
        ParamStore.setParam(5, tipoUltas, contx)

        val dbHelper = AppDatabaseHelper(contx)
        val ddbb = dbHelper.writableDatabase
        try {
            // Only three names are deleted; 'griyaow' is left in place, so its later check
            // reflects whatever was stored before.
            ddbb.execSQL("DELETE FROM ttconfgw WHERE nmcon = 'griyaaw';")
            ddbb.execSQL("DELETE FROM ttconfgw WHERE nmcon = 'griyaew';")
            ddbb.execSQL("DELETE FROM ttconfgw WHERE nmcon = 'griyaiw';")

            // Insertar en ttconfgw si corresponde
            if (getConfigFlag(contx, "griyaaw") == 0)
                // getConfigFlag opens its own handle while ddbb is still open; after the deletes
                // above it reads 0 for the three removed names, so defaults 11, 12 and 13 are
                // inserted through ddbb.
                ParamStore.insertDefault(11, ddbb)
            if (getConfigFlag(contx, "griyaew") == 0)
                ParamStore.insertDefault(12, ddbb)
            if (getConfigFlag(contx, "griyaiw") == 0)
                ParamStore.insertDefault(13, ddbb)
            // Default 14 is inserted only when 'griyaow' is absent, inactive or stored with vacon
            // 0.
            if (getConfigFlag(contx, "griyaow") == 0)
                ParamStore.insertDefault(14, ddbb)
            ddbb.close()
        } catch (ex: Exception) {
            if (ddbb.isOpen) ddbb.close()
            val error = ErrorFormatter.format(ex, StringBuilder("Util: meteParam -> "))
            println(error)
        }
    }
}
