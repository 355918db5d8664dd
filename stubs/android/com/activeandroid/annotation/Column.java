// Stand-in for ActiveAndroid (com.activeandroid), written from the app's callers: marks a stored field of a model.
package com.activeandroid.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Column {
    enum ConflictAction { FAIL, REPLACE }

    enum ForeignKeyAction { NO_ACTION, CASCADE }

    String name();

    boolean unique() default false;

    ConflictAction onUniqueConflict() default ConflictAction.FAIL;

    /** Names of the multi-column UNIQUE constraints this column belongs to. */
    String[] uniqueGroups() default {};

    /** Conflict action of each group in {@link #uniqueGroups()}, by position (FAIL when missing). */
    ConflictAction[] onUniqueConflicts() default {};

    ForeignKeyAction onDelete() default ForeignKeyAction.NO_ACTION;

    ForeignKeyAction onUpdate() default ForeignKeyAction.NO_ACTION;
}
