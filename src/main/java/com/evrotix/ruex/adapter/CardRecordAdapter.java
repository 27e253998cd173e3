/*
 * Shows the history of one card as a RecyclerView list of records, each with an operation label, a
 * time and a sentence summarizing the card. setRecordsBeans appends records and refreshes the
 * whole list. onBindViewHolder builds the summary in a fixed order. It starts with the card kind,
 * then a count or annual description, then the gifted services with their counts, and ends with a
 * marker when there are none.
 */
package com.evrotix.ruex.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrotix.ruex.R;
import com.evrotix.ruex.bean.CardDetailBean;

import java.util.ArrayList;
import java.util.List;

public class CardRecordAdapter extends RecyclerView.Adapter<CardRecordAdapter.CardViewHolder> {

    private List<CardDetailBean.RecordsBean> recordsBeans = new ArrayList<>();


    /**
     * Adds to any records already held and rebinds every row.
     */
    public void setRecordsBeans(List<CardDetailBean.RecordsBean> recordsBeans) {
        this.recordsBeans.addAll(recordsBeans);
        this.notifyDataSetChanged();
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_record,parent,false);
        return new CardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CardViewHolder holder, int position) {
        CardDetailBean.RecordsBean recordsBean = recordsBeans.get(position);
        // Types 1 to 3 map to the three operation labels. Other types clear the label.
        if(recordsBean.getType()==1){
            holder.tvType.setText("开卡");
        }else if(recordsBean.getType()==2){
            holder.tvType.setText("刷卡");
        }else if(recordsBean.getType()==3){
            holder.tvType.setText("修改");
        }else{
            holder.tvType.setText("");
        }
        holder.tvTime.setText(recordsBean.getCreated_at());
        // Worked example: card_type 1, card_lei 1, sheng_num 3, xiaodu 2 and every other service
        // at 0 give 洗车卡次卡,剩余3次。赠送服务：车内消毒2次;
        StringBuilder sb = new StringBuilder();
        // Only card_type 1 adds a kind label; any other value starts the text with nothing.
        if(recordsBean.getCard_type()==1){
            sb.append("洗车卡");
        }
        // card_lei 1 is a count card with its remaining uses, and 2 is an annual card with
        // unlimited uses. Any other value adds nothing here.
        if(recordsBean.getCard_lei()==1){
            sb.append("次卡");
            sb.append(",剩余");
            sb.append(recordsBean.getSheng_num());
            sb.append("次。");
        }else if(recordsBean.getCard_lei()==2){
            sb.append("年卡");
            sb.append(",不限使用次数。");
        }
        // The heading is always appended and ends in a full-width colon, which the final check
        // relies on.
        sb.append("赠送服务：");
        // Each of the twelve services is appended in this fixed order, only when its count is
        // non-zero, as its name, the count, then 次;
        if(recordsBean.getXiaodu()!=0){
            sb.append("车内消毒");
            sb.append(recordsBean.getXiaodu());
            sb.append("次;");
        }
        if(recordsBean.getDala()!=0){
            sb.append("打蜡");
            sb.append(recordsBean.getDala());
            sb.append("次;");
        }
        if(recordsBean.getDujing()!=0){
            sb.append("镀晶");
            sb.append(recordsBean.getDujing());
            sb.append("次;");
        }
        if(recordsBean.getFengyou()!=0){
            sb.append("封釉");
            sb.append(recordsBean.getFengyou());
            sb.append("次;");
        }
        if(recordsBean.getQingxi()!=0){
            sb.append("发动机清洗");
            sb.append(recordsBean.getQingxi());
            sb.append("次;");
        }
        if(recordsBean.getPaoguang()!=0){
            sb.append("抛光");
            sb.append(recordsBean.getPaoguang());
            sb.append("次;");
        }
        if(recordsBean.getKongtiao()!=0){
            sb.append("空调清洗");
            sb.append(recordsBean.getKongtiao());
            sb.append("次;");
        }
        if(recordsBean.getLungu()!=0){
            sb.append("轮毂保养");
            sb.append(recordsBean.getLungu());
            sb.append("次;");
        }
        if(recordsBean.getChuwei()!=0){
            sb.append("空调除味");
            sb.append(recordsBean.getChuwei());
            sb.append("次;");
        }
        if(recordsBean.getChenei()!=0){
            sb.append("车内清洁");
            sb.append(recordsBean.getChenei());
            sb.append("次;");
        }
        if(recordsBean.getJianche()!=0){
            sb.append("全车检测");
            sb.append(recordsBean.getJianche());
            sb.append("次;");
        }
        if(recordsBean.getDingwei()!=0){
            sb.append("四轮定位");
            sb.append(recordsBean.getDingwei());
            sb.append("次;");
        }
        // no gifted service was appended
        if(sb.toString().endsWith("：")){
            sb.append("无");
        }
        holder.tvRecord.setText(sb.toString());

    }

    @Override
    public int getItemCount() {
        return recordsBeans.size();
    }

    static class CardViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_record)
        TextView tvRecord;
        @BindView(R.id.tv_time)
        TextView tvTime;
        public CardViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
