/*
 * Gives one unit of work its own copies of the three DAO configs and the DAOs built on them. Each
 * config is cloned from the map passed in and given an identity scope of the requested type.
 * Because the scope is set on the clone, entities cached in one session are not shared with other
 * sessions. The DAOs are also registered by entity class, so AbstractDaoSession's generic entity
 * methods find the right DAO. clear empties all three caches together.
 */
package com.cf.jgpdf.generated.greendao;

import com.cf.jgpdf.repo.bean.ExcelResultBean;
import com.cf.jgpdf.repo.bean.FileInfoBean;
import com.cf.jgpdf.repo.bean.OcrResultBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * The DAO session of the schema, in the form greenDAO's generator writes.
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig fileInfoBeanDaoConfig;
    private final DaoConfig ocrResultBeanDaoConfig;
    private final DaoConfig excelResultBeanDaoConfig;

    private final FileInfoBeanDao fileInfoBeanDao;
    private final OcrResultBeanDao ocrResultBeanDao;
    private final ExcelResultBeanDao excelResultBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The map must hold a config for each DAO class, as DaoMaster's constructor provides; a
        // missing entry makes get return null and the clone call throw.
        fileInfoBeanDaoConfig = daoConfigMap.get(FileInfoBeanDao.class).clone();
        // Setting the scope on the clone rather than on the map's entry keeps each session's
        // entity cache separate.
        fileInfoBeanDaoConfig.initIdentityScope(type);

        ocrResultBeanDaoConfig = daoConfigMap.get(OcrResultBeanDao.class).clone();
        ocrResultBeanDaoConfig.initIdentityScope(type);

        excelResultBeanDaoConfig = daoConfigMap.get(ExcelResultBeanDao.class).clone();
        excelResultBeanDaoConfig.initIdentityScope(type);

        // Each DAO gets this session's own config, so its loads and saves go through this
        // session's cache.
        fileInfoBeanDao = new FileInfoBeanDao(fileInfoBeanDaoConfig, this);
        ocrResultBeanDao = new OcrResultBeanDao(ocrResultBeanDaoConfig, this);
        excelResultBeanDao = new ExcelResultBeanDao(excelResultBeanDaoConfig, this);

        // Keyed by entity class, so generic calls such as insert on a bean are routed by the
        // bean's type.
        registerDao(FileInfoBean.class, fileInfoBeanDao);
        registerDao(OcrResultBean.class, ocrResultBeanDao);
        registerDao(ExcelResultBean.class, excelResultBeanDao);
    }

    public void clear() {
        // Drops only cached entities; database rows are untouched, and later loads read them
        // again.
        fileInfoBeanDaoConfig.clearIdentityScope();
        ocrResultBeanDaoConfig.clearIdentityScope();
        excelResultBeanDaoConfig.clearIdentityScope();
    }

    /**
     * Returns the same instance on every call, so all callers share this session's cache.
     */
    public FileInfoBeanDao getFileInfoBeanDao() {
        return fileInfoBeanDao;
    }

    public OcrResultBeanDao getOcrResultBeanDao() {
        return ocrResultBeanDao;
    }

    public ExcelResultBeanDao getExcelResultBeanDao() {
        return excelResultBeanDao;
    }
}
