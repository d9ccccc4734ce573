/*
 * Checks the deposit path from end to end. A home card starts Deposit_Balance, which is then built
 * from that same intent. A paid report from PaymentWebClient then raises the account's deposit
 * balance on the server and closes the screen.
 */
package com.app.dalvelio.plans;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.dispatch.PaymentWebClient;

import backend.BackendServer;

import com.app.dalvelio.MainActivity;
import com.app.dalvelio.R;
import com.app.dalvelio.TestSupport;
import com.app.dalvelio.main.MainScreenTest;
import com.app.dalvelio.p.Deposit_Balance;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J30: the deposit card opens the gateway; a deposit through the gateway is recorded only when the gateway reports a payment. */
@RunWith(RobolectricTestRunner.class)
public class DepositTest {

    @Test
    public void depositCardOpensTheGatewayAndADepositIsRecordedOnlyWhenPaid() {
        String id = TestSupport.loggedInUser();
        MainActivity main = MainScreenTest.launch();
        main.findViewById(R.id.card_points).performClick(); // the home card that shows the deposit balance
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(Deposit_Balance.class.getName(), started.getComponent().getClassName());
        // Robolectric does not run started intents, so the activity is built from the captured
        // one; idling lets its first loads finish before the zero balance is checked.
        Deposit_Balance deposit = Robolectric.buildActivity(Deposit_Balance.class, started).setup().get();
        shadowOf(getMainLooper()).idle();
        assertEquals(0, BackendServer.depositBalance(id), 0.001);

        PaymentWebClient.reportPaidForTest("500");
        assertTrue(TestSupport.waitFor(() -> BackendServer.depositBalance(id) == 500));
        assertTrue(TestSupport.waitFor(() -> {
            // Each poll moves the clock five seconds on, so a delayed finish after payment gets to
            // run.
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
            return deposit.isFinishing();
        }));
    }
}
