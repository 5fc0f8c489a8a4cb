-- The SQL authenticators' example database: two users and a nested group.
-- joe's password is "password" salted-hashed, sue's is "password" hashed.
CREATE TABLE USERS (U_NAME VARCHAR(200) NOT NULL PRIMARY KEY, U_PASSWORD VARCHAR(200), U_DESCRIPTION VARCHAR(1000));
CREATE TABLE GROUPS (G_NAME VARCHAR(200) NOT NULL PRIMARY KEY, G_DESCRIPTION VARCHAR(1000));
CREATE TABLE GROUPMEMBERS (G_NAME VARCHAR(200) NOT NULL, G_MEMBER VARCHAR(200) NOT NULL, PRIMARY KEY (G_NAME, G_MEMBER));
INSERT INTO USERS VALUES ('joe', '{SHA-1}abcdh87Mp5MMMAKFGIvNEj7KZhiSB1A=', 'Joe, an operator');
INSERT INTO USERS VALUES ('sue', '{SHA-1}W6ph5Mm5Pz8GgiULbPgzG37mj9g=', 'Sue, an administrator');
INSERT INTO GROUPS VALUES ('operators', 'Everyone who runs the system');
INSERT INTO GROUPS VALUES ('admins', 'The administrators');
INSERT INTO GROUPMEMBERS VALUES ('operators', 'joe');
INSERT INTO GROUPMEMBERS VALUES ('operators', 'admins');
INSERT INTO GROUPMEMBERS VALUES ('admins', 'sue');
