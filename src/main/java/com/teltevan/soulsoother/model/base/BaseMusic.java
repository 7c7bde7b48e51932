/*
 * An abstract base that declares no members of its own, so each subclass must implement the
 * Parcelable methods and CREATOR itself.
 */
package com.teltevan.soulsoother.model.base;

import android.os.Parcelable;

public abstract class BaseMusic implements Parcelable {
}
