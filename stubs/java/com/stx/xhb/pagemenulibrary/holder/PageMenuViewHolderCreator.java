// Stand-in for PageMenuLayout's PageMenuViewHolderCreator (com.stx.xhb.pagemenulibrary.holder), which
// no registry here serves. Written from this project's callers: the cell layout to inflate, and the
// holder for an inflated cell.
package com.stx.xhb.pagemenulibrary.holder;

import android.view.View;

public interface PageMenuViewHolderCreator {
    int getLayoutId();

    AbstractHolder createHolder(View itemView);
}
