package com.teltevan.soulsoother.model;

/**
 * Answer of the ad-skip request. The app reads none of its fields.
 */
public class SkipInfo {
}
