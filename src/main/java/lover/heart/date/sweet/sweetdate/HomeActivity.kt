/*
 * Pass-through activity: it sets its layout, starts HomePageActivity and finishes at once. Because
 * of this it leaves no entry of its own on the back stack.
 */
package lover.heart.date.sweet.sweetdate

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dating.videochat.R
import lover.heart.date.sweet.sweetdate.home.HomePageActivity

class HomeActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home1)
        startActivity(
            Intent(
                this@HomeActivity,
                HomePageActivity::class.java
            )
        )
        finish()
    }
}
