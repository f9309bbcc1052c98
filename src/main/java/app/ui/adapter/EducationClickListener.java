package app.ui.adapter;

/**
 * Tap target of EducationAdapter's organizations; ItemClickListener kind 23 reads the carrier behind it.
 */
public interface EducationClickListener {
}
