/*
 * Lists the kinds of watermark field a view can build, show or label.
 */
package watermark

// Enum for property types
enum class PropertyType {
  Title, Time, Location, Coordinate, Remark,
  WorkArea, WorkContent, WorkManager, OfficeName,
  PeopleNumber, Altitude, BrandImage, ContactInformation,
  PhotoPerson,TestIc,None
}
