/*
 * Room access to the QMS store on the device. It covers sites, QMS definitions, templates and
 * permissions, checklists and their item rows, punch lists, photos, and as-built photos and
 * coordinates. Reference tables are refreshed by a delete-all and then a REPLACE save. Changes
 * made on the device are queued in qms_update, qms_auto_check and photo_update, read in full by
 * their get methods and removed by key. As-built rows carry two flags: offline marks rows made on
 * the device and not yet sent, and deleted marks rows removed on the device and not yet synced;
 * the delete-all methods for server rows keep the offline rows.
 */
package com.caltetor.data.local.dao.projectone;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.caltetor.data.local.entity.projectone.AsbuiltCoordinate;
import com.caltetor.data.local.entity.projectone.AsbuiltCoordinateUpdate;
import com.caltetor.data.local.entity.projectone.AsbuiltPhoto;
import com.caltetor.data.local.entity.projectone.Photo;
import com.caltetor.data.local.entity.projectone.PhotoUpdate;
import com.caltetor.data.local.entity.projectone.QMSAutoCheckEntity;
import com.caltetor.data.local.entity.projectone.QMSChecklistEntity;
import com.caltetor.data.local.entity.projectone.QMSDetailsEntity;
import com.caltetor.data.local.entity.projectone.QMSEntity;
import com.caltetor.data.local.entity.projectone.QMSPermissionEntity;
import com.caltetor.data.local.entity.projectone.QMSPunchListEntity;
import com.caltetor.data.local.entity.projectone.QMSSampleImage;
import com.caltetor.data.local.entity.projectone.QMSTemplateEntity;
import com.caltetor.data.local.entity.projectone.QMSUpdateEntity;
import com.caltetor.data.local.entity.projectone.QmsLastVisit;
import com.caltetor.data.local.entity.projectone.SiteEntity;

import java.util.List;

/**
 * QMS Dao
 */
@Dao
public interface QMSDao {

    // Sites
    @Query("SELECT * FROM sites")
    List<SiteEntity> getSitesRaw();

    /**
     * Returns null when the site is not stored.
     */
    @Query("SELECT * FROM sites WHERE idProjectLocation = :idProjectLocation")
    SiteEntity getSite(long idProjectLocation);

    /**
     * Returns every stored site id, including sites hidden from QMS; getQMSSiteIdListActive leaves
     * those out.
     */
    @Query("SELECT idProjectLocation FROM sites")
    List<Long> getQMSSiteIdList();

    /**
     * The sites of the QMS module: those not picked outside it.
     */
    @Query("SELECT idProjectLocation FROM sites WHERE hiddenFromQms = 0")
    List<Long> getQMSSiteIdListActive();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveSite(SiteEntity site);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveSites(List<SiteEntity> sites);

    /**
     * Clears every site; pair it with saveSites when refreshing, since REPLACE leaves in place the
     * rows missing from the new list.
     */
    @Query("DELETE FROM sites")
    void deleteAllSites();

    // QMS
    @Query("SELECT * FROM qms WHERE idQms = :idQms")
    QMSEntity getQMS(int idQms);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveQMS(List<QMSEntity> qmsList);

    @Query("DELETE FROM qms")
    void deleteAllQMS();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveQMSTemplates(List<QMSTemplateEntity> templates);

    @Query("DELETE FROM qms_template")
    void deleteAllQMSTemplate();

    /**
     * The LiveData runs again after each write to qms_permissions, whereas getQMSPermissionRaw
     * reads every row once with no location filter.
     */
    @Query("SELECT * FROM qms_permissions WHERE location = :location")
    LiveData<List<QMSPermissionEntity>> getQMSPermission(String location);

    @Query("SELECT * FROM qms_permissions")
    List<QMSPermissionEntity> getQMSPermissionRaw();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveQMSPermissions(List<QMSPermissionEntity> permissions);

    @Query("DELETE FROM qms_permissions")
    void deleteAllQMSPermissions();

    // Checklists
    @Query("SELECT * FROM qms_checklists WHERE idQmsChecklist IN (:idQmsChecklists)")
    List<QMSChecklistEntity> getQMSChecklist(List<Long> idQmsChecklists);

    /**
     * Returns null when no checklist has that id.
     */
    @Query("SELECT * FROM qms_checklists WHERE idQmsChecklist = :idQmsChecklist")
    QMSChecklistEntity getQMSChecklistById(long idQmsChecklist);

    /**
     * The parameters are boxed Long, so a null binds SQL NULL; because "= NULL" matches no row,
     * the count is then 0.
     */
    @Query("SELECT COUNT(*) FROM qms_checklists WHERE idQms = :idQms AND idProjectLocation = :idProjectLocation")
    int getQMSChecklistCount(Long idQms, Long idProjectLocation);

    /**
     * The latest checklist of the QMS at the site, the one a submission continues.
     */
    @Query("SELECT * FROM qms_checklists WHERE idQms = :idQms AND idProjectLocation = :idProjectLocation ORDER BY idQmsChecklist DESC LIMIT 1")
    QMSChecklistEntity getQMSChecklistFirstItem(Long idQms, Long idProjectLocation);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveQMSChecklist(List<QMSChecklistEntity> checklists);

    @Query("DELETE FROM qms_checklists")
    void deleteAllQMSChecklist();

    /**
     * Returns null when no last visit is stored for the checklist.
     */
    @Query("SELECT * FROM qms_last_visit WHERE idQmsChecklist = :idQmsChecklist")
    QmsLastVisit getQmsLastVisit(long idQmsChecklist);

    // Checklist items
    @Query("SELECT * FROM qms_details WHERE idQmsChecklistData = :idQmsChecklistData")
    QMSDetailsEntity getQMSDetails(long idQmsChecklistData);

    /**
     * Both the single-row and list overloads use REPLACE, so an item saved again under the same
     * key overwrites the earlier row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveQMSDetails(QMSDetailsEntity details);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveQMSDetails(List<QMSDetailsEntity> detailsList);

    @Query("DELETE FROM qms_details")
    void deleteAllQMSDetails();

    @Query("SELECT * FROM qms_sample_images WHERE idQmsItem = :idQmsItem")
    List<QMSSampleImage> getSampleImages(long idQmsItem);

    // Punchlists
    @Query("SELECT * FROM qms_punchlist WHERE idProjectLocation = :idProjectLocation")
    List<QMSPunchListEntity> getQMSPunchlist(long idProjectLocation);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveQMSPunchlist(QMSPunchListEntity punchlist);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveQMSPunchlist(List<QMSPunchListEntity> punchlists);

    @Query("DELETE FROM qms_punchlist")
    void deleteAllQMSPunchlist();

    // Offline updates
    @Insert
    void saveQMSUpdate(QMSUpdateEntity entity);

    /**
     * Counts the queued offline QMS changes; zero means none are waiting.
     */
    @Query("SELECT COUNT(*) FROM qms_update")
    int getQMSUpdatesCount();

    /**
     * Removes the qms_synced_items rows of one checklist item.
     */
    @Query("DELETE FROM qms_synced_items WHERE idQmsChecklistData = :idQmsChecklistData")
    void deleteQmsSynced(long idQmsChecklistData);

    /**
     * REPLACE keeps at most one queued auto check for each key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveAutocheck(QMSAutoCheckEntity autoCheckEntity);

    @Delete
    void deleteAutoCheck(QMSAutoCheckEntity autoCheckEntity);

    @Query("SELECT COUNT(*) FROM qms_auto_check")
    int getAutocheckCount();

    // Photos
    @Query("SELECT * FROM photos WHERE idQmsChecklistData = :idQmsChecklistData")
    List<Photo> getPhotos(long idQmsChecklistData);

    @Query("SELECT * FROM photos WHERE idProjectLocation = :idProjectLocation AND idQmsChecklist = :idQmsChecklist")
    List<Photo> getPhotosByChecklist(long idProjectLocation, long idQmsChecklist);

    /**
     * Counts the photos already stored for the item, while getPhotoUpdateCount counts the queued
     * ones.
     */
    @Query("SELECT COUNT(*) FROM photos WHERE idProjectLocation = :idProjectLocation AND idQmsChecklistData = :idQmsChecklistData")
    int getPhotosCount(long idProjectLocation, long idQmsChecklistData);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void savePhoto(Photo photo);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void savePhotos(List<Photo> photos);

    /**
     * Clears every photo row, for all sites and checklists.
     */
    @Query("DELETE FROM photos")
    void deletePhotos();

    @Query("SELECT * FROM photo_update WHERE idProjectLocation = :idProjectLocation AND idQmsChecklistData = :idQmsChecklistData")
    List<PhotoUpdate> getPhotoUpdates(long idProjectLocation, long idQmsChecklistData);

    @Query("SELECT * FROM photo_update WHERE idProjectLocation = :idProjectLocation AND idQmsChecklist = :idQmsChecklist")
    List<PhotoUpdate> getPhotoUpdatesByChecklist(long idProjectLocation, long idQmsChecklist);

    @Query("SELECT COUNT(*) FROM photo_update WHERE idProjectLocation = :idProjectLocation AND idQmsChecklistData = :idQmsChecklistData")
    int getPhotoUpdateCount(long idProjectLocation, long idQmsChecklistData);

    @Insert
    void savePhotoUpdate(List<PhotoUpdate> photoUpdates);

    // As-built photos: offline ones are taken on the device and not uploaded yet, deleted ones
    // are deleted on the device and not synced yet
    @Query("SELECT * FROM asbuilt_photos WHERE offline = 0 AND deleted = 0")
    List<AsbuiltPhoto> getOnlineAsbuiltPhotos();

    /**
     * These are photos taken on the device that are waiting for upload.
     */
    @Query("SELECT * FROM asbuilt_photos WHERE offline = 1")
    List<AsbuiltPhoto> getOfflineAsbuiltPhotos();

    /**
     * getOnlineAsbuiltPhotos and getAsbuiltPhotos hide these rows. Read them before
     * deleteAsbuiltPhotos, which also removes them whenever offline = 0.
     */
    @Query("SELECT * FROM asbuilt_photos WHERE deleted = 1")
    List<AsbuiltPhoto> getLocallyDeletedAsbuiltPhotos();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveAsbuiltPhoto(AsbuiltPhoto photo);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveAsbuiltPhotos(List<AsbuiltPhoto> photos);

    /**
     * Deletes the photos from the server; the offline ones stay until they are uploaded.
     */
    @Query("DELETE FROM asbuilt_photos WHERE offline = 0")
    void deleteAsbuiltPhotos();

    /**
     * Drops the photos that were never uploaded.
     */
    @Query("DELETE FROM asbuilt_photos WHERE offline = 1")
    void deleteOfflinePhotos();

    // As-built coordinates
    @Query("SELECT * FROM asbuilt_coordinates WHERE offline = 1")
    List<AsbuiltCoordinate> getOfflineCoordinates();

    /**
     * deleteAsbuiltCoordinates also removes these rows whenever offline = 0, so read them first if
     * their deletes still have to be sent.
     */
    @Query("SELECT * FROM asbuilt_coordinates WHERE deleted = 1")
    List<AsbuiltCoordinate> getLocallyDeletedCoordinates();

    /**
     * Hides coordinates flagged as deleted, which is why updateLocallyDeletedCoordinates makes
     * them show again.
     */
    @Query("SELECT * FROM asbuilt_coordinates WHERE idQmsAsbuilt = :idQmsAsbuilt AND deleted = 0")
    List<AsbuiltCoordinate> getAsbuiltCoordinates(long idQmsAsbuilt);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveAsbuiltCoordinates(List<AsbuiltCoordinate> coordinates);

    /**
     * Deletes the coordinates from the server; the offline ones stay until they are synced.
     */
    @Query("DELETE FROM asbuilt_coordinates WHERE offline = 0")
    void deleteAsbuiltCoordinates();

    /**
     * Drops coordinates made on the device that were never synced.
     */
    @Query("DELETE FROM asbuilt_coordinates WHERE offline = 1")
    void deleteOfflineAsbuiltCoordinates();

    /**
     * Undoes the deletes made on the device.
     */
    @Query("UPDATE asbuilt_coordinates SET deleted = 0 WHERE deleted = 1")
    void updateLocallyDeletedCoordinates();

    /**
     * The queue of coordinate changes; deleteAsbuiltCoordinateUpdates clears the whole queue
     * rather than single rows.
     */
    @Query("SELECT * FROM asbuilt_coordinates_update")
    List<AsbuiltCoordinateUpdate> getAsbuiltCoordinateUpdates();

    @Query("DELETE FROM asbuilt_coordinates_update")
    void deleteAsbuiltCoordinateUpdates();

    // Used by the main view model and the checklist submission

    @Query("SELECT * FROM qms_checklists WHERE idProjectLocation = :idProjectLocation")
    List<QMSChecklistEntity> getQMSChecklists(long idProjectLocation);

    /**
     * The ids of these templates pair with getQMSDetailsList to read one template's items within a
     * checklist.
     */
    @Query("SELECT * FROM qms_template WHERE idQms = :idQms")
    List<QMSTemplateEntity> getQMSTemplates(int idQms);

    /**
     * Both values must match; for example, checklist 7 with template 3 returns only rows that have
     * idQmsChecklist 7 and idQmsTemplate 3.
     */
    @Query("SELECT * FROM qms_details WHERE idQmsChecklist = :idQmsChecklist AND idQmsTemplate = :idQmsTemplate")
    List<QMSDetailsEntity> getQMSDetailsList(long idQmsChecklist, int idQmsTemplate);

    @Query("SELECT * FROM qms_details WHERE idQmsChecklist = :idQmsChecklist")
    List<QMSDetailsEntity> getQMSDetailsByChecklist(long idQmsChecklist);

    /**
     * Returns the ids of the checklist items that have a queued auto check.
     */
    @Query("SELECT idQmsChecklistData FROM qms_auto_check")
    List<Long> getAutocheckIdList();

    /**
     * Hides photos flagged as deleted but keeps offline ones, so new photos show before they are
     * uploaded.
     */
    @Query("SELECT * FROM asbuilt_photos WHERE idProjectLocation = :idProjectLocation AND idQmsChecklist = :idQmsChecklist AND deleted = 0")
    List<AsbuiltPhoto> getAsbuiltPhotos(long idProjectLocation, long idQmsChecklist);

    // Background work (core.workers.qms): the offline rows to send

    @Query("SELECT * FROM qms_update")
    List<QMSUpdateEntity> getQMSUpdates();

    /**
     * Removes a single queued change by id and leaves the rest of the queue.
     */
    @Query("DELETE FROM qms_update WHERE id = :id")
    void deleteQMSUpdate(long id);

    @Query("SELECT * FROM qms_auto_check")
    List<QMSAutoCheckEntity> getAutochecks();

    @Query("SELECT * FROM photo_update")
    List<PhotoUpdate> getAllPhotoUpdates();

    @Query("DELETE FROM photo_update WHERE idPhotoUpdate = :idPhotoUpdate")
    void deletePhotoUpdate(long idPhotoUpdate);

    /**
     * Removes the as-built photo with that id, whatever its offline and deleted flags are.
     */
    @Query("DELETE FROM asbuilt_photos WHERE idQmsAsbuilt = :idQmsAsbuilt")
    void deleteAsbuiltPhoto(long idQmsAsbuilt);

    /**
     * Removes the coordinate with that id, whatever its offline and deleted flags are.
     */
    @Query("DELETE FROM asbuilt_coordinates WHERE idQmsAsbuiltCoordinate = :idQmsAsbuiltCoordinate")
    void deleteAsbuiltCoordinate(long idQmsAsbuiltCoordinate);

    /**
     * With REPLACE, images that have the same key overwrite the stored ones.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveSampleImages(List<QMSSampleImage> images);
}
