// Stand-in for the annotation external.library.annotations.Nullable2, which no library provides: marks a
// parameter that may be null, like androidx.annotation.Nullable.
package external.library.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.PARAMETER, ElementType.FIELD, ElementType.METHOD, ElementType.LOCAL_VARIABLE})
public @interface Nullable2 {
}
