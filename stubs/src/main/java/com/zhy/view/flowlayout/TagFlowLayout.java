// Stand-in for FlowLayout (com.zhy.view.flowlayout): a flow of tags from an adapter, each tappable.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class TagFlowLayout extends FlowLayout {
    private OnTagClickListener listener;

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.listener = listener;
    }

    public void setAdapter(TagAdapter<?> adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View tag = getView(adapter, i);
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap only reaches the listener in this stub, whereas the library's
                    // TagFlowLayout also toggles the tag's checked state up to its max_select
                    // limit.
                    if (listener != null) listener.onTagClick(v, position, TagFlowLayout.this);
                }
            });
            addView(tag);
        }
    }

    private <T> View getView(TagAdapter<T> adapter, int i) {
        return adapter.getView(this, i, adapter.getItem(i));
    }
}
