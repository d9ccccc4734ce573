package app.task;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import n0.W_2;

/**
 * Row holder whose view fields are left null by the constructor.
 */
public final class WorkViewHolder3 extends W_2 {
    public Button name;
    public ImageView dialogTitle;
    public TextView workEmail;
    public TextView workDate;
    public TextView workId;

    public WorkViewHolder3(View view) {
        super(view);
    }
}
