/*
 * Starts the payout submit for a tapped payment option row. The position picks a switch case, but
 * every case, including any value outside 0 to 3, makes the same call.
 */
package app.dalvelio.ui;

import android.view.View;

public final class PaymentOptionClickListener implements View.OnClickListener {

	public final WithdrawFragment owner;

	public final int position;

	public PaymentOptionClickListener(WithdrawFragment owner, int position) {
		this.position = position;
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {

		switch (this.position) {
			case 0:
				WithdrawFragment.submitWithdraw(owner);
				break;
			case 1:
				WithdrawFragment.submitWithdraw(owner);
				break;
			case 2:
				WithdrawFragment.submitWithdraw(owner);
				break;
			default:
				WithdrawFragment.submitWithdraw(owner);
				break;
		}
	}
}
