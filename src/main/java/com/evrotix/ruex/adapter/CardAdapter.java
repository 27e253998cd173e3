/*
 * Lists the user's membership cards in a RecyclerView. Each row shows the owning store and its
 * address, the card's kind, a type-dependent description, the card number and a QR code made from
 * that number. setCardBeans appends a batch to the held list and refreshes the whole list. Tapping
 * a row starts CardDetailActivity with the card's id, using the context passed to the constructor.
 */
package com.evrotix.ruex.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.king.zxing.util.CodeUtils;
import com.evrotix.ruex.R;
import com.evrotix.ruex.bean.CardBean;
import com.evrotix.ruex.ui.mine.member.CardDetailActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CardAdapter extends RecyclerView.Adapter<CardAdapter.CardViewHolder> {

    private List<CardBean> cardBeans;
    private Context context;

    public CardAdapter(Context context) {
        this.context = context;
        cardBeans = new ArrayList<>();
    }

    /**
     * Adds to any cards already held, then calls notifyDataSetChanged so every visible row
     * rebinds.
     */
    public void setCardBeans(List<CardBean> cardBeans) {
        this.cardBeans.addAll(cardBeans);
        this.notifyDataSetChanged();
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_member_card,parent,false);
        return new CardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CardViewHolder holder, int position) {
        // Uses the holder's current adapter position rather than the position argument.
        final CardBean cardBean = cardBeans.get(holder.getAdapterPosition());
        holder.tvBelongStore.setText(cardBean.getStores().getStore_name());
        // Joins the two category strings with no separator.
        holder.tvCardCategory.setText(String.format("%s%s",cardBean.getZhong_lei(),cardBean.getLei_xing()));
        // Type 1 shows the remaining count and type 2 the end time. Any other type leaves it empty.
        if(cardBean.getType()==1){
            // Locale.CHINA fixes how %d renders the integer count.
            holder.tvDescription.setText(String.format(Locale.CHINA,"剩余次数:%d",cardBean.getCard_num()));
        }else if(cardBean.getType()==2){
            holder.tvDescription.setText(String.format("有效时间:%s",cardBean.getEnd_time()));
        }else{
            holder.tvDescription.setText("");
        }
        holder.tvStoreAddress.setText(String.format("商家地址:%s",cardBean.getStores().getAddress()));

        //生成二维码
        Bitmap qrCodeBitmap=CodeUtils.createQRCode(cardBean.getCard_hao(),200);
        holder.ivCardQrcode.setImageBitmap(qrCodeBitmap);
        holder.tvCardNo.setText(String.format("卡号:%s",cardBean.getCard_hao()));
        // The listener captures this row's bean, so a recycled row opens the card it currently
        // shows. The id is passed under the key "id".
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CardDetailActivity.class);
                intent.putExtra("id",cardBean.getId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return cardBeans.size();
    }

    static class CardViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_card_qrcode)
        ImageView ivCardQrcode;
        @BindView(R.id.tv_card_category)
        TextView tvCardCategory;
        @BindView(R.id.tv_belong_store)
        TextView tvBelongStore;
        @BindView(R.id.tv_description)
        TextView tvDescription;
        @BindView(R.id.tv_card_no)
        TextView tvCardNo;
        @BindView(R.id.tv_store_address)
        TextView tvStoreAddress;
        public CardViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
