/*
 * Passes the payment channels' title and bulleted list to InfoPageActivity for display.
 */
package com.app.prubsn.about;

/**
 * Useful information page: the ways a contribution can be paid.
 */
public class PaymentChannelActivity extends InfoPageActivity {

	public PaymentChannelActivity() {
		super("Payment Channels", "You can pay your contribution through any of these channels:\n\n"
				+ "\u2022 At any of our branches, over the counter.\n\n"
				+ "\u2022 Online banking, using your certificate number as the reference.\n\n"
				+ "\u2022 Direct debit from your bank account or card.\n\n"
				+ "\u2022 Through your agent.\n\n"
				+ "Keep the receipt or reference number of each payment.");
	}
}
