// Tap target of EducationAdapter's organizations; ItemClickListener kind 23 reads the carrier behind it.
package app.ui.adapter;

public interface EducationClickListener {
}
