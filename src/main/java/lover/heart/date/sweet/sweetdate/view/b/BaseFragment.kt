/*
 * Base fragment that ties each instance to RxBus and logs its lifecycle. The instance is
 * registered in onCreate and unregistered in onDestroy. Every lifecycle override calls super first
 * and then logs under the tag "BaseJavisFragment". The logged text is the subclass's simple name
 * joined to the callback name, for example "HomeFragmentonStart".
 */
package lover.heart.date.sweet.sweetdate.view.b

import android.os.Bundle
import android.util.Log
import android.view.View
import com.hwangjr.rxbus.RxBus
import com.trello.rxlifecycle2.components.support.RxFragment

open class BaseFragment : RxFragment() {
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Log.d("BaseJavisFragment", javaClass.simpleName + "onActivityCreated")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration lasts from here until onDestroy. A subclass that overrides either method
        // without calling super breaks this pairing.
        RxBus.get().register(this)
        Log.d("BaseJavisFragment", javaClass.simpleName + "onCreate")
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d("BaseJavisFragment", javaClass.simpleName + "onDestroy")
        // Unregistering comes after super.onDestroy, so the bus can still deliver to the fragment
        // while the parent class tears down.
        RxBus.get().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Log.d("BaseJavisFragment", javaClass.simpleName + "onDestroyView")
    }

    override fun onDetach() {
        super.onDetach()
        Log.d("BaseJavisFragment", javaClass.simpleName + "onDetach")
    }

    override fun onPause() {
        super.onPause()
        Log.d("BaseJavisFragment", javaClass.simpleName + "onPause")
    }

    override fun onResume() {
        super.onResume()
        Log.d("BaseJavisFragment", javaClass.simpleName + "onResume")
    }

    override fun onStart() {
        super.onStart()
        Log.d("BaseJavisFragment", javaClass.simpleName + "onStart")
    }

    override fun onStop() {
        super.onStop()
        Log.d("BaseJavisFragment", javaClass.simpleName + "onStop")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d("BaseJavisFragment", javaClass.simpleName + "onViewCreated")
    }

}
