package com.lorranex.cloudgame.common.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The root of the cloud-game SDK's screens.
 */
public abstract class ComBaseActivity extends AppCompatActivity {
}
