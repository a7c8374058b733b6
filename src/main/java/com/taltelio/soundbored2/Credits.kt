/*
 * Shows the credits string as the activity's whole content, in a single TextView built in code.
 */
package com.taltelio.soundbored2

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

class Credits : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { setText(R.string.credits) })
    }

}
