package com.normevik.elink.activity.user;

/**
 * Problems and suggestions: the user's feedback and its answers, as in the message center.
 */
public class ProblemAndSuggestActivity extends UserMessageActivity {
}
