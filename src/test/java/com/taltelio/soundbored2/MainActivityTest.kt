/*
 * Robolectric tests that press the main activity's sound buttons and toolbar menu items, then
 * check which sounds play, that players end after recreation, and which intents start. Each test
 * calls start first, which sets fake media info before building the activity. choose fires a menu
 * item and returns the intent that the activity launched.
 */
package com.taltelio.soundbored2

import android.content.Intent
import android.media.MediaPlayer
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private fun start(): MainActivity {
        // Every data source reports a 100 ms duration and no preparation delay, so shadow players
        // can prepare without further setup.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100, 0) }
        return buildActivity(MainActivity::class.java).setup().get()
    }

    /**
     * apply returns the activity itself, so shadowOf wraps the activity and reads the next intent
     * it started.
     */
    private fun MainActivity.choose(item: Int) = shadowOf(apply {
        findViewById<Toolbar>(R.id.action_bar).menu.performIdentifierAction(item, 0)
    }).nextStartedActivity

    @Test
    fun eachButtonPlaysItsOwnSound() {
        val players = mutableListOf<MediaPlayer>()
        // Records every MediaPlayer created, in creation order, for the checks below.
        ShadowMediaPlayer.setCreateListener { player, _ -> players += player }
        val activity = start()
        for ((button, sound) in listOf(R.id.rimshot to R.raw.rimshot, R.id.crickets to R.raw.crickets,
                R.id.trombone to R.raw.trombone, R.id.whistle to R.raw.whistledesc, R.id.nope to R.raw.nope)) {
            activity.findViewById<View>(button).performClick()
            // single fails unless exactly one recorded player uses this sound's resource.
            assertTrue(players.single { shadowOf(it).sourceResId == sound }.isPlaying)
        }
        activity.recreate()
        shadowOf(activity.mainLooper).idle()
        // After recreation and idling the looper, the first five players, those of the original
        // activity, must have reached END.
        assertTrue(players.take(5).all { shadowOf(it).state == ShadowMediaPlayer.State.END })
    }

    @Test
    fun creditsOpensShowingItsText() {
        val intent = start().choose(R.id.action_credits)
        assertEquals(Credits::class.java.name, intent.component?.className)
        val credits = buildActivity(Credits::class.java, intent).setup().get()
        assertEquals(credits.getString(R.string.credits), (shadowOf(credits).contentView as TextView).text)
    }

    @Test
    fun shareStartsItsIntent() {
        val activity = start()
        val intent = activity.choose(R.id.action_share)
        assertEquals(activity.getString(R.string.share_text), intent.getStringExtra(Intent.EXTRA_TEXT))
    }
}
