package com.amazonaws.waf.mobilesdk.publicmodel;

/** A WAF challenge: its payload and attribute (ChallengeAdapter reads and writes it). */
public class Challenge {
    String payload;
    String attribute;
}
