/*
 * Lists stores with a name, five star images for the score, and a cover photo. When a store's
 * model has no bitmap yet, getView shows a placeholder, tags the ImageView with the row position,
 * and calls getFrontCover. getFrontCover runs a download through ICEThreadModel, stores the bitmap
 * on the model, and sends a FrontCover message through the handler it was given. mHandler then
 * sets the bitmap only if the view's tag still equals that position, which keeps a recycled view
 * from showing another row's photo.
 */
package com.lanlatro.epark.wuzhong.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.model.StorefrontModel;
import com.ice.model.ICEParameterModel;
import com.ice.model.ICEThreadModel;
import com.ice.network.ICEHttpHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 门店列表的adapter类
 *
 */
public class StorefrontAdapter extends BaseAdapter {
    /**
     * Held by reference; getCount, getView and the download task all index into it.
     */
    private List<StorefrontModel> stores;
    private LayoutInflater mInflater;
    private Context context;

    public StorefrontAdapter(Context context, List<StorefrontModel> list) {
        this.stores = list;
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public int getCount() {
        return this.stores.size();
    }

    @Override
    public Object getItem(int position) {
        return stores.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 初始化界面，并给定控件
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated with a null parent, so the row root's layout parameters from XML are not
            // applied.
            convertView = mInflater.inflate(R.layout.list_storefront, null);
            holder = new ViewHolder();
            holder.imgStorefrontPhoto = convertView.findViewById(R.id.imgStorefrontPhoto);
            holder.txtName = convertView.findViewById(R.id.txtName);
            holder.lltStorefrontScore = convertView.findViewById(R.id.lltStorefrontScore);
            holder.txtStorefrontContent = convertView.findViewById(R.id.txtStorefrontContent);
            holder.imgFindPark = convertView.findViewById(R.id.imgFindPark);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.txtName.setText(stores.get(position).getPsTitle());

        // Stars are rebuilt on every bind, so a recycled row's old star images are removed first.
        holder.lltStorefrontScore.removeAllViews();
        for (int i = 0; i < 5; i++) {
            ImageView imgStar = new ImageView(this.context);
            // A star is filled when its index is at most score - 1. For example, a score of 3
            // fills indices 0 to 2 and leaves 3 and 4 empty. A score of 0 fills none, and any
            // score of 5 or more fills all five.
            if (i <= stores.get(position).getScore() - 1) {
                imgStar.setImageResource(R.drawable.ic_five_star);
            } else {
                imgStar.setImageResource(R.drawable.ic_five_star_normal);
            }
            holder.lltStorefrontScore.addView(imgStar);
        }
        // Records which row this view now shows; mHandler compares against this tag before
        // applying a downloaded image.
        holder.imgStorefrontPhoto.setTag(position);
        // A download starts only while the model has no bitmap. Binding the same row again before
        // the first download finishes starts another one.
        if (stores.get(position).getPhotoBit() == null) {
            holder.imgStorefrontPhoto.setImageResource(R.drawable.park_img_none1);
            getFrontCover(position, stores.get(position).getPhotoPath(), holder.imgStorefrontPhoto);
        } else {
            holder.imgStorefrontPhoto.setImageBitmap(stores.get(position).getPhotoBit());
        }


        holder.txtStorefrontContent.setText("");
        return convertView;
    }

    /**
     * 封面类
     */
    public class FrontCover {
        Bitmap bit;
        ImageView imgView;
        int position;
    }

    /**
     * 获取停车场封面照
     */
    private void getFrontCover(int position, String imgPath, ImageView imgView) {
        List<ICEParameterModel> parms = new ArrayList<>();
        ICEParameterModel positionParms = new ICEParameterModel("position", position + "");
        ICEParameterModel photoPathParms = new ICEParameterModel("url", imgPath);
        ICEParameterModel photoViewParms = new ICEParameterModel("view", imgView);
        parms.add(positionParms);
        parms.add(photoPathParms);
        parms.add(photoViewParms);

        ICEThreadModel getFrontCoverListThread = new ICEThreadModel(mHandler);
        getFrontCoverListThread.setThreadListener(new ICEThreadModel.ThreadListener() {
            @Override
            public void setRunOperation(List<ICEParameterModel> parms, Handler handler) {
                String strUrl = parms.get(1).getValue();
                Bitmap bitFrontCover = ICEHttpHelper.executeGetImage(strUrl, 5 * 1000);
                FrontCover bitmap = new FrontCover();
                bitmap.bit = bitFrontCover;
                bitmap.imgView = (ImageView) parms.get(2).getObjValue();
                bitmap.position = Integer.parseInt(parms.get(0).getValue());
                // The row is looked up again by position, so the list must still contain that
                // index when the task runs. The bitmap is stored even when it is null.
                StorefrontModel mStorefrontModel = stores.get(bitmap.position);
                mStorefrontModel.setPhotoBit(bitFrontCover);
                Message msg = new Message();
                // what = 0 is the only message mHandler acts on.
                msg.what = 0;
                msg.obj = bitmap;
                handler.sendMessage(msg);
            }
        });
        getFrontCoverListThread.startICEThread(parms);
    }

    /**
     * 取停车场封面照的Handler
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    FrontCover bitmap = (FrontCover) msg.obj;
                    // A failed download leaves the placeholder in place; a view rebound to
                    // another row keeps its current image.
                    if (bitmap.bit != null && Integer.valueOf(bitmap.position).equals(bitmap.imgView.getTag())) {
                        bitmap.imgView.setImageBitmap(bitmap.bit);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Caches the row's child views, found once when the row is inflated.
     */
    public static class ViewHolder {
        ImageView imgStorefrontPhoto;
        TextView txtName;
        LinearLayout lltStorefrontScore;
        TextView txtStorefrontContent;
        ImageView imgFindPark;
    }
}
