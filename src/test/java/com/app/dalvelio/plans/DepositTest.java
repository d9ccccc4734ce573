package com.app.dalvelio.plans;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.dispatch.PaymentWebClient;

import backend.BackendServer;

import com.app.dalvelio.TestSupport;
import com.app.dalvelio.p.Deposit_Balance;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J30: a deposit through the gateway is recorded only when the gateway reports a payment. */
@RunWith(RobolectricTestRunner.class)
public class DepositTest {

    @Test
    public void depositIsRecordedOnlyWhenPaid() {
        String id = TestSupport.loggedInUser();
        Deposit_Balance deposit = Robolectric.buildActivity(Deposit_Balance.class).setup().get();
        shadowOf(getMainLooper()).idle();
        assertEquals(0, BackendServer.depositBalance(id), 0.001);

        PaymentWebClient.reportPaidForTest("500");
        assertTrue(TestSupport.waitFor(() -> BackendServer.depositBalance(id) == 500));
        assertTrue(TestSupport.waitFor(() -> {
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
            return deposit.isFinishing();
        }));
    }
}
