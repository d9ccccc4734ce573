/*
 * One BaseAdapter serves five list screens, and kind picks both the type of source and the row
 * layout. Kind 0 lists notices, 1 plan payments, 2 payment images, 3 transactions, and any other
 * value income history. Each source exposes a list of string maps that the adapter only reads. The
 * owner must change that list and then call notifyDataSetChanged. getCount, getItem and getView
 * all cast source in the same way, so a wrong kind and source pair fails at the first layout pass.
 */
package com.app.dalvelio.other;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dalvelio.R;
import com.app.dalvelio.fragment.Today_payment_History;
import com.app.dalvelio.setting.Income_History;

import app.dalvelio.ui.RefreshListFragment;
import app.dalvelio.ui.TransactionListFragment;
import app.task.ActionClickListener;
import androidx.core.content.ContextCompat;
import com.squareup.picasso.Picasso;

import java.util.HashMap;

public final class TypedListAdapter extends BaseAdapter {

    /**
     * Must match the type of source; 0 to 3 have their own cases, and any other value is treated
     * as Income_History.
     */
    public final int kind;
    public final Object source;

    public TypedListAdapter(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final int getCount() {
        switch (kind) {
            case 0:
                return ((Notice) source).noticeList.size();
            case 1:
                return ((RefreshListFragment) source).items.size();
            case 2:
                return ((Today_payment_History) source).payments.size();
            case 3:
                return ((TransactionListFragment) source).items.size();
            default:
                return ((Income_History) source).records.size();
        }
    }

    @Override
    public final Object getItem(int position) {
        switch (kind) {
            case 0:
                // Notice rows return no item object; getView reads noticeList itself.
                return null;
            case 1:
                return ((RefreshListFragment) source).items.get(position);
            case 2:
                return ((Today_payment_History) source).payments.get(position);
            case 3:
                return ((TransactionListFragment) source).items.get(position);
            default:
                return ((Income_History) source).records.get(position);
        }
    }

    @Override
    public final long getItemId(int position) {
        switch (kind) {
            case 0:
                // All notice rows share id 0, while every other kind uses the row position as its
                // id.
                return 0L;
            default:
                return position;
        }
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        switch (kind) {
            case 0: {
                // Notice rows are inflated anew on every call and ignore convertView, so a
                // recycled row can never carry text from another notice, at the cost of one
                // inflate per row.
                View layout = ((Notice) source).getLayoutInflater().inflate(R.layout.news_item, null, false);
                TextView text = (TextView) layout.findViewById(R.id.text);
                TextView message = (TextView) layout.findViewById(R.id.message);
                TextView date_text = (TextView) layout.findViewById(R.id.date_text);
                HashMap<String, String> map = (HashMap<String, String>) ((Notice) source).noticeList.get(position);
                text.setText(map.get("Title"));
                message.setText(map.get("Massage"));
                date_text.setText(map.get("Date_Time"));
                return layout;
            }
            case 1: {
                // A recycled row is reused as it is, so every field shown must be set again for
                // each item or it keeps the old item's value.
                View view = convertView != null ? convertView : LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_row, parent, false);
                TextView plan_type = view.findViewById(R.id.plan_type);
                TextView payment_date = view.findViewById(R.id.date);
                TextView send_amount = view.findViewById(R.id.amount);
                TextView methode = view.findViewById(R.id.methode);
                TextView status = view.findViewById(R.id.status);
                RefreshListFragment fragment = (RefreshListFragment) source;
                HashMap<String, String> item = (HashMap<String, String>) fragment.items.get(position);
                // Shows the plan with a prefix; for example, a Plan_user of 3 is shown as VIP- 3.
                plan_type.setText("VIP- " + item.get("Plan_user"));
                payment_date.setText(item.get("Date"));
                send_amount.setText(item.get("Send_amount"));
                status.setText(item.get("Status"));
                String statusText = item.get("Status");
                // A status containing COMPLETED anywhere turns green and every other value turns
                // red; a missing Status throws NullPointerException at contains.
                if (statusText.contains("COMPLETED")) {
                    // requireActivity throws IllegalStateException if the fragment is detached
                    // when a row is bound.
                    status.setTextColor(ContextCompat.getColor(fragment.requireActivity(), R.color.green));
                } else {
                    status.setTextColor(ContextCompat.getColor(fragment.requireActivity(), R.color.red));
                }
                return view;
            }
            case 2: {
                if (convertView == null) {
                    convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.today_payment_item, parent, false);
                }
                ImageView imageView = convertView.findViewById(R.id.payment_img);
                HashMap<String, String> payment = (HashMap<String, String>) ((Today_payment_History) source).payments.get(position);
                String imageUrl = payment.get("Imageurl");
                // An empty Imageurl cancels any Picasso load still pending on the recycled
                // ImageView and clears it, so an image from an older row can't arrive here; a
                // missing key throws at isEmpty.
                if (!imageUrl.isEmpty()) {
                    Picasso.get().load(payment.get("Imageurl")).into(imageView);
                } else {
                    Picasso.get().cancelRequest(imageView);
                    imageView.setImageDrawable(null);
                }
                // A new listener is set on every bind, so a recycled ImageView always holds the
                // current payment map rather than one from the row it showed before.
                imageView.setOnClickListener(new ActionClickListener(this, payment, 1));
                return convertView;
            }
            case 3: {
                if (convertView == null) {
                    convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.withdraw_item, parent, false);
                }

                TextView amountText = convertView.findViewById(R.id.coin);
                TextView statusText = convertView.findViewById(R.id.status);
                TextView dateText = convertView.findViewById(R.id.date_text);
                TextView title = convertView.findViewById(R.id.methode);
                TextView phoneText = convertView.findViewById(R.id.phone_no);
                TextView trxIdText = convertView.findViewById(R.id.trx_id);
                // Get current data item
                TransactionListFragment fragment = (TransactionListFragment) source;
                HashMap<String, String> transaction = (HashMap<String, String>) fragment.items.get(position);

                // Bind status text and data
                statusText.setText(transaction.get("Status"));
                String status = transaction.get("Status");
                // The match is case-sensitive: only text containing Successful turns green.
                if (status.contains("Successful")) {
                    statusText.setTextColor(ContextCompat.getColor(fragment.requireActivity(), R.color.green));
                } else {
                    statusText.setTextColor(ContextCompat.getColor(fragment.requireActivity(), R.color.red));
                }
                // The amount gets a suffix, so 50 shows as 50 Coin; a missing value shows as null
                // Coin because of string concatenation.
                amountText.setText(transaction.get("Amount") + " Coin");
                dateText.setText(transaction.get("Date"));
                title.setText(transaction.get("Methode"));
                phoneText.setText(transaction.get("Phone_Gmail"));
                trxIdText.setText(transaction.get("Trx_id"));
                // Return the view

                return convertView;


            }
            default: {
                if (convertView == null) {
                    convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.history_row, parent, false);
                }

                TextView coinText = convertView.findViewById(R.id.coin);

                TextView dateText = convertView.findViewById(R.id.date_text);
                TextView title = convertView.findViewById(R.id.methode);
                ImageView imageView = convertView.findViewById(R.id.social_logo);
                HashMap<String, String> item = (HashMap<String, String>) ((Income_History) source).records.get(position);

                // Work_coin of 20 shows as 20 Coin.
                coinText.setText(item.get("Work_coin") + " Coin");
                dateText.setText(item.get("Date_Time"));
                title.setText(item.get("Work_name"));
                // The codes are checked in this order and the first match wins, so a name
                // containing both FB and YT gets R.drawable.facebook. Names with no match clear
                // the image so a recycled row drops its old logo. Work_name must be present, or
                // contains throws.
                if (item.get("Work_name").contains("FB")) {
                    imageView.setImageResource(R.drawable.facebook);
                } else if (item.get("Work_name").contains("YT")) {
                    imageView.setImageResource(R.drawable.youtube);
                } else if (item.get("Work_name").contains("DB")) {
                    imageView.setImageResource(R.drawable.dailymotion);
                } else if (item.get("Work_name").contains("Web")) {
                    imageView.setImageResource(R.drawable.earn);
                } else if (item.get("Work_name").contains("BN")) {
                    imageView.setImageResource(R.drawable.binance);
                } else if (item.get("Work_name").contains("SC")) {
                    imageView.setImageResource(R.drawable.subscribe);
                } else if (item.get("Work_name").contains("QZ")) {
                    imageView.setImageResource(R.drawable.quiz);
                } else if (item.get("Work_name").contains("TT")) {
                    imageView.setImageResource(R.drawable.tiktok);
                } else {
                    imageView.setImageDrawable(null);
                }

                return convertView;
            }
        }
    }
}
