<%@ include file="/gresource/platform/common/head.jsp" %>
<c:if test="${not empty rootFresh}"><p class="msg">${rootFresh}</p></c:if>
<form method="post" action="save"><input type="hidden" name="orgId" value="${sysOrg.orgId}"><input type="hidden" name="demId" value="${demension.demId}"><input type="hidden" name="orgSupId" value="${sysOrg.orgSupId}">
<g:formItem labelName="维度">${fn:escapeXml(demension.demName)}</g:formItem>
<g:formItem labelName="上级">${fn:escapeXml(sysOrg.orgSupName)}</g:formItem>
<g:formItem labelName="组织名称"><input name="orgName" value="${fn:escapeXml(sysOrg.orgName)}" required></g:formItem>
<g:formItem labelName="负责人"><input type="hidden" name="ownUser" value="${sysOrg.ownUser}"><input name="ownUserName" value="${fn:escapeXml(sysOrg.ownUserName)}" readonly> <a href="javascript:open('sysOrgDialog')">选择</a></g:formItem>
<g:formItem><button>保存</button> <a href="list?demId=${demension.demId}">返回</a></g:formItem></form>
</body></html>
