/*
 * Holder whose five views are assigned by WorkAdapter.onCreateViewHolder after construction; the
 * constructor sets none, so they stay null until then.
 */
package app.task;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class WorkViewHolder extends ViewHolder
{
  
    public Button actionButton;
   
    public TextView descriptionText;
   
    public TextView idText;
  
    public ImageView icon;
   
    public TextView titleText;
 

    public WorkViewHolder(View view) {	
        super(view);
    }
}
