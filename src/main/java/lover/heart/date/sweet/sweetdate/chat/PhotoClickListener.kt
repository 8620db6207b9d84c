/*
 * Handles the photo button. If storage read permission is already granted, it starts image
 * selection at once. Otherwise it requests the permission and lets PermissionResultListener
 * continue from the result.
 */
package lover.heart.date.sweet.sweetdate.chat

import android.Manifest
import android.view.View
import com.tbruyelle.rxpermissions2.RxPermissions

class PhotoClickListener : View.OnClickListener {

    lateinit var fragment: ChatFragment
    override fun onClick(v: View?) {
        if (RxPermissions(this.fragment.activity!!).isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            fragment.presenter.pickImage()
        } else {
            RxPermissions(fragment.activity!!).request(Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(PermissionResultListener(this))
        }
    }

    constructor(fragment: ChatFragment){
        this.fragment=fragment
    }
}
