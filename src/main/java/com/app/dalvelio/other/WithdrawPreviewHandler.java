package com.app.dalvelio.other;

import android.app.AlertDialog;
import android.graphics.Color;

import j7.G_2;

import org.json.JSONException;
import org.json.JSONObject;

// Handles the withdrawal preview response of Witrow_View; apply() builds a stream for an s4.v_2.
public final class WithdrawPreviewHandler implements j1.k, d7.c_2 {

    public final Object activity;
    public final String tag;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    public WithdrawPreviewHandler(Object activity, String tag, Object firstArg, Object secondArg, Object thirdArg) {
        this.activity = activity;
        this.tag = tag;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    @Override
    public Object apply(Object value) {
        K4.j parameter2 = (K4.j) value;
        s4.v_2 receiver = (s4.v_2) activity;
        com.google.protobuf.B_2 source = parameter2.t();
        f7.a_2.a(source, "source is null");
        G_2 fromSource = new G_2(source, 1);
        s4.s_2 receiverStep = new s4.s_2(receiver, 2);
        j7.x_2 firstMapped = new j7.x_2(fromSource, receiverStep, 0);
        E4.u_2 tagStep = new E4.u_2(tag, 21);
        j7.C_2 chained = new j7.x_2(firstMapped, tagStep, 0).b((d7.c_2) firstArg).b((d7.c_2) secondArg).b((d7.c_2) thirdArg);
        M.a_2 mapper = new M.a_2(1);
        r7.a_2 instance = r7.a_2.INSTANCE;
        j7.x_2 secondMapped = new j7.x_2(chained, instance, 2);
        androidx.fragment.app.k mapperStep = new androidx.fragment.app.k(mapper, 9);
        j7.x_2 thirdMapped = new j7.x_2(secondMapped, mapperStep, 1);
        int bufferSize = Z6.c_2.t;
        f7.a_2.b(bufferSize, "bufferSize");
        j7.E_2 buffered = new j7.E_2(thirdMapped, bufferSize);
        j7.t_2 wrapped = new j7.t_2(buffered);
        s4.t_2 tagHandler = new s4.t_2(receiver, tag, 0);
        return new k7.j(wrapped, tagHandler, 0);
    }

    @Override
    public void f(Object response) {
        String phone = (String) firstArg;
        String amount = (String) secondArg;
        String trxId = (String) thirdArg;
        String responseStr = (String) response;
        Witrow_View activity2 = (Witrow_View) activity;
        try {
            JSONObject jsonResponse = new JSONObject(responseStr);

            String status = jsonResponse.optString("status");
            String message = jsonResponse.optString("message");
            String finalAmount = jsonResponse.optString("final_amount");

            if ("success".equalsIgnoreCase(status)) {
                AlertDialog dialog = new AlertDialog.Builder(activity2)
                        .setTitle(2131951710)
                        .setMessage(activity2.getString(2131952027) + finalAmount + activity2.getString(2131951652))
                        .setPositiveButton(2131952021, new WithdrawConfirmListener(activity2, tag, phone, amount, trxId))
                        .setNegativeButton(2131951681, null).create();
                dialog.show();
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLACK);
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
            } else {
                activity2.hideProgress();
                activity2.statusText.setText(message);
            }

        } catch (JSONException e) {
            activity2.hideProgress();
        }
    }
}
