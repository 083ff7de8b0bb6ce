/*
 * Lists the user's seats with status "2" by reusing the parent's published-seat screen with its
 * own title and adapter layout mode.
 */
package com.lanlatro.epark.wuzhong.ui.shareparking;

import com.lanlatro.epark.wuzhong.R;

/**我的下架车位
 */
public class SeatDownListActivity extends SeatMyPubActivity{

    @Override
    protected void updateLayoutUI() {
        title.getTxtTitle().setText(getString(R.string.down_info));
        if (mSeatMyPubAdapter!=null){
            mSeatMyPubAdapter.setLayoutModel(false);
        }
    }

    @Override
    protected void connectTOServer(int type) {
        seat_status = "2";
        super.connectTOServer(type);
    }

}
