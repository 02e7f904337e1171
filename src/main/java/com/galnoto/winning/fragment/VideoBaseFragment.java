package com.galnoto.winning.fragment;

/**
 * Base of the video feed tabs; they load and list like the other feeds.
 */
public abstract class VideoBaseFragment extends CommonFragment {
}
