/*
 * Stands in for the kotlinx.android.synthetic properties that the kotlin-android-extensions compiler plugin
 * generates for layout activity_member_details: the three views that MemberDetailsActivity uses, looked up by id.
 * The served plugin (org.jetbrains.kotlin:kotlin-android-extensions 1.9.22) cannot run: it is built for the
 * embeddable compiler, and once loaded it always stops the compilation with "The Android extensions
 * ('kotlin-android-extensions') compiler plugin is no longer supported".
 */
package kotlinx.android.synthetic.main.activity_member_details

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.torlenex.k12study.R

/**
 * Found on each access; the plugin caches views.
 */
val Activity.btn_buy: Button
    get() = findViewById(R.id.btn_buy)

val Activity.et_token: EditText
    get() = findViewById(R.id.et_token)

val Activity.tvPrice: TextView
    get() = findViewById(R.id.tvPrice)
