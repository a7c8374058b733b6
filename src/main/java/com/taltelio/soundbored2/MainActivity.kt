/*
 * Runs a soundboard screen where each of five image buttons plays its own sound clip. onCreate
 * creates one MediaPlayer per clip, ties each button's click to starting that player, and collects
 * the players in a list that onDestroy releases. The options menu carries a plain-text share
 * intent and opens the credits screen.
 */
package com.taltelio.soundbored2

import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageButton
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity

class MainActivity : AppCompatActivity() {

    /**
     * Assigned only at the end of onCreate, and onDestroy reads it, so every player created there
     * must be added to this list or it will never be released.
     */
    private lateinit var players: List<MediaPlayer>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        val rimshotButton = findViewById<ImageButton>(R.id.rimshot)
        // MediaPlayer.create returns a player that is already prepared, so the click listener can
        // call start() directly without a prepare step.
        val mpRimshot: MediaPlayer = MediaPlayer.create(this, R.raw.rimshot)

        rimshotButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) { mpRimshot.start() }
        })

        val cricketButton = findViewById<ImageButton>(R.id.crickets)
        val mpCrickets: MediaPlayer = MediaPlayer.create(this, R.raw.crickets)

        cricketButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) { mpCrickets.start() }
        })

        val tromboneButton = findViewById<ImageButton>(R.id.trombone)
        val mpTrombone: MediaPlayer = MediaPlayer.create(this, R.raw.trombone)

        tromboneButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) { mpTrombone.start() }
        })

        val whistleButton = findViewById<ImageButton>(R.id.whistle)
        val mpWhistle: MediaPlayer = MediaPlayer.create(this, R.raw.whistledesc)

        whistleButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) { mpWhistle.start() }
        })

        val nopeButton = findViewById<ImageButton>(R.id.nope)
        val mpNope: MediaPlayer = MediaPlayer.create(this, R.raw.nope)

        nopeButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) { mpNope.start() }
        })
        // Each new button and player pair needs its player listed here too, because this list is
        // the only path to releasing it.
        players = listOf(mpRimshot, mpCrickets, mpTrombone, mpWhistle, mpNope)

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.main, menu)

        // Attach the share intent to the share item
        val shareItem: MenuItem = menu.findItem(R.id.action_share)
        // The menu item launches this intent on selection because onOptionsItemSelected returns
        // false for the share item.
        val shareIntent = Intent(Intent.ACTION_SEND)
            .apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, getString(R.string.share_text))
            }
        shareItem.intent = shareIntent

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Credits consumes its selection. Share doesn't, so the menu starts its intent.
        // Other items fall through to the superclass.
        return when (item.itemId) {
            R.id.action_share -> {
                Toast.makeText(applicationContext,"click on share", Toast.LENGTH_LONG).show()
                false
            }
            R.id.action_credits ->{
                startActivity(Intent(this, Credits::class.java))
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onDestroy() {
        // Release happens before the superclass call, freeing each player's native resources while
        // the activity is being torn down; the players cannot be started again afterwards.
        players.forEach { it.release() }
        super.onDestroy()
    }

}
