package com.lorranex.cloudgame.common.base;

import androidx.fragment.app.Fragment;

/**
 * The root of the cloud-game SDK's fragments, which ComAppAFManager keeps.
 */
public abstract class ComBaseFragment extends Fragment {
}
