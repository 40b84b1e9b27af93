/*
 * Narrows TabFragmentAdapter to pages of EaseChatFragment and passes every argument on unchanged
 * to the base constructor.
 */
package com.sellerio.lc.maiwang.adapter;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.sellerio.lc.maiwang.chat.EaseChatFragment;

import java.util.List;

public class tabadapter extends TabFragmentAdapter {
    public tabadapter(List<EaseChatFragment> fragments, List<String> strings, FragmentManager fm, Context context) {
        super(fragments, strings, fm, context);
    }
}
