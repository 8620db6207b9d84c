/*
 * Stand-in for RxLifecycle2's RxFragment (built here on AndroidX), which no registry here serves.
 * The app only uses it as a base class, so it adds nothing to Fragment.
 */
package com.trello.rxlifecycle2.components.support;

import androidx.fragment.app.Fragment;

public class RxFragment extends Fragment {
}
