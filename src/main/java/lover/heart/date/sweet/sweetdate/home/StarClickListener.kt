/*
 * Click handler for the first rating star: it lights star 1, dims stars 2 to 5, enables the rate
 * button and sets the shared rating to 1. The rating AtomicInteger is the one HomePageActivity's
 * action button reads, so a later tap on another star overwrites this value.
 */
package lover.heart.date.sweet.sweetdate.home

import android.view.View
import android.widget.Button
import android.widget.ImageView

import com.dating.videochat.R

import java.util.concurrent.atomic.AtomicInteger

class StarClickListener(private val star1: ImageView,private val star2: ImageView,private val star3: ImageView,private  val star4: ImageView,private val star5: ImageView,private val rateButton: Button,private val rating: AtomicInteger) : View.OnClickListener {
    override fun onClick(v: View?) {
        star1.setImageResource(R.drawable.yellow_star)
        star2.setImageResource(R.drawable.star)
        star3.setImageResource(R.drawable.star)
        star4.setImageResource(R.drawable.star)
        star5.setImageResource(R.drawable.star)
        rateButton.isEnabled = true
        rating.set(1)
    }
}
