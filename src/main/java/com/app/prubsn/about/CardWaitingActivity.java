package com.app.prubsn.about;

/**
 * Useful information page: the waiting period before the medical card can be used.
 */
public class CardWaitingActivity extends InfoPageActivity {

	public CardWaitingActivity() {
		super("Medical Card Waiting Period", "A waiting period applies from the date your cover starts or is revived.\n\n"
				+ "During the waiting period, illnesses are not covered under the cashless admission service: pay the hospital bill yourself and then submit a claim, subject to the terms of your certificate.\n\n"
				+ "Admissions caused by an accident are covered from the first day of cover.\n\n"
				+ "Please refer to your certificate for the waiting periods that apply to you.");
	}
}
