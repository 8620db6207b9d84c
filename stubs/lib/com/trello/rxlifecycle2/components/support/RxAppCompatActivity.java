/*
 * Stand-in for RxLifecycle2's RxAppCompatActivity (built here on AndroidX), which no registry here
 * serves. The app only uses it as a base class, so it adds nothing to AppCompatActivity.
 */
package com.trello.rxlifecycle2.components.support;

import androidx.appcompat.app.AppCompatActivity;

public class RxAppCompatActivity extends AppCompatActivity {
}
