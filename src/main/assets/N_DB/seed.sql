-- Seed data, run after views.sql: profile rows, save slots, 41 cities, 352 generals, items, scenario 1.
-- ---------------- profile ----------------
-- LANG 2 = English, the default language
INSERT INTO P1_SETTING(SN, BGM, SOUND, VIBRATION, LANG, QUALTY, POINT) VALUES (1, 1, 1, 1, 2, 1, 0);
-- 1 = supervisor PIN (MainState.9 code 31); 2 = revealed by DBProc.db_PIN_set(2) on victory
INSERT INTO P1_SECRET_CODE(SN, CODE, PASS, ACTIVE_FLAG) VALUES (1, 1, 1234, 0);
INSERT INTO P1_SECRET_CODE(SN, CODE, PASS, ACTIVE_FLAG) VALUES (2, 2, 5678, 0);

-- ---------------- fixed single rows / slots ----------------
INSERT INTO T1_SETTING(SN) VALUES (1);
INSERT INTO T1_MINING(SN, PERIOD_TIME, START_TIME) VALUES (1, 3600, 0);
INSERT INTO T1_FLOW(SN) VALUES (1);
INSERT INTO T1_FLOW(SN) VALUES (2);
INSERT INTO T1_FLOW(SN) VALUES (3);
INSERT INTO T1_FLOW(SN) VALUES (4);
INSERT INTO T1_FLOW(SN) VALUES (5);

-- ---------------- static: cities (5 used; map knows 1..41) ----------------
INSERT INTO T1_CITY(SN, NAME, NAME_EN, NAME_CN, NAME_TW, NAME_JP) VALUES
 (1,'낙양','Luoyang','洛阳','洛陽','洛陽'),
 (2,'허창','Xuchang','许昌','許昌','許昌'),
 (3,'완','Wan','宛','宛','宛'),
 (4,'양양','Xiangyang','襄阳','襄陽','襄陽'),
 (5,'강릉','Jiangling','江陵','江陵','江陵');
-- roads: cities whose areas on the map lie next to each other, both directions
INSERT INTO T1_CITY_ADJACENCY(CITY_SN_01, CITY_SN_02) VALUES
 (1,2),(2,1),(2,3),(3,2),(2,6),(6,2),(3,4),(4,3),(3,6),(6,3),(3,7),(7,3),(4,5),(5,4),(5,7),(7,5),(5,10),(10,5),
 (5,11),(11,5),(5,12),(12,5),(6,7),(7,6),(6,8),(8,6),(6,9),(9,6),(7,9),(9,7),(7,10),(10,7),(8,9),(9,8),(8,16),(16,8),
 (9,10),(10,9),(9,16),(16,9),(9,17),(17,9),(10,11),(11,10),(10,17),(17,10),(10,19),(19,10),(11,12),(12,11),
 (11,20),(20,11),(12,13),(13,12),(12,20),(20,12),(13,14),(14,13),(13,29),(29,13),(13,30),(30,13),(14,15),(15,14),
 (16,17),(17,16),(16,18),(18,16),(16,24),(24,16),(17,18),(18,17),(17,19),(19,17),(17,28),(28,17),(18,24),(24,18),
 (18,25),(25,18),(18,27),(27,18),(18,28),(28,18),(19,20),(20,19),(19,21),(21,19),(19,28),(28,19),(20,21),(21,20),
 (20,29),(29,20),(20,31),(31,20),(21,22),(22,21),(21,23),(23,21),(21,28),(28,21),(21,31),(31,21),(22,23),(23,22),
 (22,27),(27,22),(22,28),(28,22),(22,37),(37,22),(22,38),(38,22),(23,31),(31,23),(23,38),(38,23),(23,39),(39,23),
 (23,40),(40,23),(24,25),(25,24),(25,26),(26,25),(25,27),(27,25),(26,27),(27,26),(26,37),(37,26),(27,28),(28,27),
 (27,37),(37,27),(29,30),(30,29),(29,31),(31,29),(29,32),(32,29),(30,33),(33,30),(31,32),(32,31),(31,40),(40,31),
 (32,33),(33,32),(32,34),(34,32),(32,40),(40,32),(33,34),(34,33),(33,35),(35,33),(34,35),(35,34),(34,36),(36,34),
 (34,40),(40,34),(34,41),(41,34),(35,36),(36,35),(36,41),(41,36),(37,38),(38,37),(38,39),(39,38),(39,40),(40,39),
 (39,41),(41,39),(40,41),(41,40);

-- ---------------- static: generals ----------------
INSERT INTO T1_GENERAL(SN, NAME, NAME_EN, NAME_CN, NAME_TW, NAME_JP, PICTURE, INTELLIGENT, WAR, CHR, LOYALTY) VALUES
 (1,'장수1','General 1','将1','將1','将1',1,80,80,90,90),
 (2,'장수2','General 2','将2','將2','将2',2,70,85,80,90),
 (3,'장수3','General 3','将3','將3','将3',3,75,70,85,90),
 (4,'장수4','General 4','将4','將4','将4',4,60,75,60,80),
 (5,'장수5','General 5','将5','將5','将5',5,50,90,40,70),
 (6,'장수6','General 6','将6','將6','将6',6,90,30,70,70),
 (7,'장수7','General 7','将7','將7','将7',7,40,60,50,60),
 (8,'장수8','General 8','将8','將8','将8',8,55,65,55,60),
 (9,'장수9','General 9','将9','將9','将9',9,60,80,50,70),
 (10,'장수10','General 10','将10','將10','将10',10,65,70,60,70),
 (11,'장수11','General 11','将11','將11','将11',11,45,75,45,70),
 (12,'장수12','General 12','将12','將12','将12',12,70,60,65,70),
 (13,'장수13','General 13','将13','將13','将13',13,55,70,55,70),
 (14,'장수14','General 14','将14','將14','将14',14,60,65,60,70),
 (15,'장수15','General 15','将15','將15','将15',15,85,50,75,50),
 (16,'장수16','General 16','将16','將16','将16',16,50,50,50,50);

-- ---------------- static: items ----------------
INSERT INTO T1_ITEM(SN, CATEGORY, NAME, NAME_EN, NAME_CN, NAME_TW, NAME_JP, CAPTION, CAPTION_EN, CAPTION_CN, CAPTION_TW, CAPTION_JP,
                    PICTURE, IMPROVE01, IMPROVE02, IMPROVE03, IMPROVE04, IMPROVE05) VALUES
 (1,1,'보검','Sword','剑','劍','剣','보검','A sword','剑','劍','剣',1,5,0,0,0,0),
 (2,1,'명마','Horse','马','馬','馬','명마','A horse','马','馬','馬',2,0,5,0,0,0),
 (3,1,'병법서','Book','书','書','書','병법서','A book','书','書','書',3,0,0,5,0,0);
-- heritage items: HeritagePopup draws SN 1001..1030 (random 1..30 + 1000); picture N_Content_Heritage/<PICTURE>.jpg
WITH RECURSIVE n(i) AS (SELECT 1 UNION ALL SELECT i+1 FROM n WHERE i < 30)
INSERT INTO T1_ITEM(SN, CATEGORY, NAME, NAME_EN, NAME_CN, NAME_TW, NAME_JP, CAPTION, CAPTION_EN, CAPTION_CN, CAPTION_TW, CAPTION_JP, PICTURE)
SELECT 1000+i, 2, '유물'||i, 'Relic '||i, '遗物'||i, '遺物'||i, '遺物'||i, '', '', '', '', '', i FROM n;

-- ---------------- scenario 1 ----------------
INSERT INTO S1_SCENARIO(SN, NAME, NAME_EN, NAME_CN, NAME_TW, NAME_JP, CAPTION, START_YEAR, START_MONTH)
 VALUES (1,'시나리오1','Scenario 1','剧本1','劇本1','シナリオ1','',190,1);
INSERT INTO S1_RULER(SCENARIO_SN, SN, NAME, NAME_EN, NAME_CN, NAME_TW, NAME_JP, GENERAL_SN, COLOR) VALUES
 (1,1,'장수1','General 1','将1','將1','将1',1,1),
 (1,2,'장수2','General 2','将2','將2','将2',2,2),
 (1,3,'장수3','General 3','将3','將3','将3',3,3);
INSERT INTO S1_CITY_VAR(SCENARIO_SN, SN, RULER_SN, GOVERNOR_SN, ADVISER_SN, GOLD, FOOD, POPULATION, FOOD_BUY, HORSES, LOY, LAND, FLOOD, FORTRESS, RULER_TRUST) VALUES
 (1,1,1,1,0, 3000,60000,400000,10000,500,70,60,60, 6,80),
 (1,2,1,4,0, 1000,20000,200000, 5000,200,60,50,50, 5,70),
 (1,3,0,0,0,  500,10000,100000, 3000,100,50,40,40, 4, 0),
 (1,4,2,2,0, 3000,60000,400000,10000,500,70,60,60, 6,80),
 (1,5,3,3,0, 2000,40000,300000, 8000,300,70,60,60, 6,80);
-- general 15: free in city 3 (recruitable); general 16: not yet placed (found by 'search general')
INSERT INTO S1_GENERAL_VAR(SCENARIO_SN, SN, CITY_SN, RULER_SN, STATUS, JOB, MEN, TRAIN, WEAPON, LV, EXP, RULER_LOYALTY, ISACTIVE) VALUES
 (1, 1,1,1,1,9,10000,80,10000,5,0,100,0),
 (1, 5,1,1,1,0, 8000,70, 8000,3,0, 90,0),
 (1, 6,1,1,1,0, 5000,60, 5000,3,0, 90,0),
 (1, 7,1,1,1,0, 5000,60, 5000,2,0, 80,0),
 (1, 4,2,1,1,8, 6000,60, 6000,3,0, 90,0),
 (1, 8,2,1,1,0, 4000,50, 4000,2,0, 80,0),
 (1, 2,4,2,1,9,10000,80,10000,5,0,100,0),
 (1, 9,4,2,1,0,10000,70,10000,3,0, 90,0),
 (1,10,4,2,1,0,10000,70,10000,3,0, 90,0),
 (1,11,4,2,1,0,10000,70,10000,3,0, 90,0),
 (1,12,4,2,1,0,10000,70,10000,3,0, 90,0),
 (1, 3,5,3,1,9,10000,80,10000,5,0,100,0),
 (1,13,5,3,1,0, 8000,60, 8000,3,0, 90,0),
 (1,14,5,3,1,0, 8000,60, 8000,3,0, 90,0),
 (1,15,3,0,2,0,    0, 0,    0,1,0,  0,0),
 (1,16,0,0,0,0,    0, 0,    0,1,0,  0,0);

-- ---------------- filler: cities 6..41, generals 17..352, treasure items 4..49 ----------------
WITH RECURSIVE n(i) AS (SELECT 6 UNION ALL SELECT i+1 FROM n WHERE i < 41)
INSERT INTO T1_CITY(SN, NAME, NAME_EN, NAME_CN, NAME_TW, NAME_JP)
SELECT i, '도시'||i, 'City '||i, '城市'||i, '城市'||i, '都市'||i FROM n;
WITH RECURSIVE n(i) AS (SELECT 6 UNION ALL SELECT i+1 FROM n WHERE i < 41)
INSERT INTO S1_CITY_VAR(SCENARIO_SN, SN, GOLD, FOOD, POPULATION) SELECT 1, i, 500, 10000, 100000 FROM n;
WITH RECURSIVE n(i) AS (SELECT 17 UNION ALL SELECT i+1 FROM n WHERE i < 352)
INSERT INTO T1_GENERAL(SN, NAME, NAME_EN, NAME_CN, NAME_TW, NAME_JP, PICTURE)
SELECT i, '장수'||i, 'General '||i, '将'||i, '將'||i, '将'||i, i FROM n;
-- Before the first game every general has an unplaced row, so the general views list them all
-- (the exhibition joust draws its two riders from them); a new game or a load replaces these rows.
INSERT INTO T1_GENERAL_VAR(SN) SELECT SN FROM T1_GENERAL;
WITH RECURSIVE n(i) AS (SELECT 4 UNION ALL SELECT i+1 FROM n WHERE i < 49)
INSERT INTO T1_ITEM(SN, CATEGORY, NAME, NAME_EN, NAME_CN, NAME_TW, NAME_JP, CAPTION, CAPTION_EN, CAPTION_CN, CAPTION_TW, CAPTION_JP, PICTURE, IMPROVE01)
SELECT i, 1, '보물'||i, 'Treasure '||i, '宝物'||i, '寶物'||i, '宝物'||i, '', '', '', '', '', i, 1 FROM n;
