// Stand-in for the analytics SDK's AutoTrackAnnotationInstrumented: a marker on tracked handlers.
package com.hina.analytics.autotrack.annotation;

public @interface AutoTrackAnnotationInstrumented {
}
