package com.teltevan.soulsoother.model;

/**
 * The comment an ana comment replies to. The app reads none of its fields.
 */
public class AnaReplyComment {
}
